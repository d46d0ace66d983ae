/*
 * Bundles an identity, a network name and an AttributesModel into one outgoing object. The
 * identity and attributes fields are public, and the attributes can be swapped through the setter
 * after construction.
 */
package uz.infosystems.mediabox.core.model;

public class SendModel {

    public String identity;
    private String network;
    public AttributesModel attributes;

    public SendModel(String id, String network, AttributesModel attributes) {
        identity = id;
        this.network = network;
        this.attributes = attributes;
    }

    public void setAttributes(AttributesModel attributes) {
        this.attributes = attributes;
    }
}
