/*
 * Holds one emailOrPhone string value, exposed through a single getter.
 */
package uz.infosystems.mediabox.core.model;

public class ErrorReg {

    private String emailOrPhone;

    public String getEmailOrPhone() {
        return emailOrPhone;
    }

}
