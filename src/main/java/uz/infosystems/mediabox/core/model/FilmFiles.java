/*
 * Holds one stream link per language (uz, ru and en), with getRu choosing a usable link by
 * fallback.
 */
package uz.infosystems.mediabox.core.model;

import android.util.Log;

public class FilmFiles {

    private String uz;
    private String ru;
    private String en;

    public String getRu() {
        String link = ru;
        // If ru is null or empty, the result is en when it has text, else uz. For example, ru ""
        // with en null gives uz.
        if (ru == null || ru.isEmpty())
            if(en == null || en.isEmpty())
                link = uz;
            else link = en;

        Log.e(FilmFiles.class.getSimpleName(), "Test:" + link);
        return link;
    }

    public String getUz() {
        return uz;
    }

    public String getEn() {
        return en;
    }

}
