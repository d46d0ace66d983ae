/*
 * Holds one feedback draft: the chosen topic id, 0 until set, and the entered text, null until
 * set.
 */
package uz.infosystems.mediabox.leanback.feedback;

public class Feedback {
    private long cat;
    private String text;

    public long getCat() {
        return cat;
    }

    public String getText() {
        return text;
    }

    public void setCat(long cat) {
        this.cat = cat;
    }

    public void setText(String text) {
        this.text = text;
    }
}
