package uz.infosystems.mediabox.core.model;

/**
 * Outgoing attribute pair; the second constructor argument is stored as the email.
 */
public class AttributesModel {

    private String name;
    private String email;

    /**
     * The firstname argument goes to name and the lname argument goes to email.
     */
    public AttributesModel(String firstname, String lname) {
        this.name =  firstname;
        this.email =  lname;
    }

}
