/*
 * Carries a name and an email, set once through the constructor and never read back, since there
 * are no getters.
 */
package uz.infosystems.mediabox.core.model;

public class AttributesModel {

    private String name;
    private String email;

    public AttributesModel(String name, String email) {
        this.name =  name;
        this.email =  email;
    }

}
