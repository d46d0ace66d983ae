/*
 * Holds a filename given at construction; with no setter it stays fixed.
 */
package uz.infosystems.mediabox.core.model;

public class FileItemModel {
    private String filename;

    public FileItemModel(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }
}
