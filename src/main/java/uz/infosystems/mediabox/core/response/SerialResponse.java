/*
 * Reads two sibling objects from one JSON reply. The serial under "item" is returned by
 * getSerialItem, and the Seria under "seria" is returned by getSeria. Each is filled independently
 * and may be null.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import uz.infosystems.mediabox.core.model.Seria;
import uz.infosystems.mediabox.core.model.SerialItem;

public class SerialResponse {
    @SerializedName("item")
    private SerialItem result;
    @SerializedName("seria")
    private Seria seria;

    public SerialItem getSerialItem() {
        return result;
    }


    public Seria getSeria() {
        return seria;
    }
}
