/*
 * Holds a broadcast's name, time and image as strings, read through getBroadcastName,
 * getBroadcastTime and getBroadcastImage.
 */
package uz.infosystems.mediabox.core.model;

public class FutureTVBroadcast {
    private String name;
    private String time;
    private String img;

    public String getBroadcastName() {
        return name;
    }

    public String getBroadcastImage() {
        return img;
    }

    public String getBroadcastTime() {
        return time;
    }
}
