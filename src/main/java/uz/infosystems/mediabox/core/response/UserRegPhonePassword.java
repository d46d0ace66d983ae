/*
 * Exposes a single token string as a public field, with no getter.
 */
package uz.infosystems.mediabox.core.response;

public class UserRegPhonePassword {

    public String token ;

}
