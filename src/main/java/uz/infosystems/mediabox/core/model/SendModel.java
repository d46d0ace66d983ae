package uz.infosystems.mediabox.core.model;

/**
 * Outgoing request body: identity, network and attributes. identity and attributes are public and
 * network is private.
 */
public class SendModel {

    public String identity;
    private String network;
    public AttributesModel attributes;

    /**
     * The third parameter is the attributes object, despite its name.
     */
    public SendModel(String id, String network, AttributesModel lname) {
        identity = id;
        this.network = network;
        attributes = lname;
    }

    public void setAttributes(AttributesModel attributes) {
        this.attributes = attributes;
    }
}
