/*
 * Holds an access token, status and exist strings, a type, a phone code, a contact string and an
 * ErrorReg, each readable only through a getter. Several getters return a field whose name differs
 * from the getter's own.
 */
package uz.infosystems.mediabox.core.response;

import uz.infosystems.mediabox.core.model.ErrorReg;

public class UserRegWithEmail {
    private String access_token;
    private String status;
    private String exist;
    private String type;
    private String phone_code;
    private String emailOrPhone;

    public ErrorReg getErrorReg() {
        return errorReg;
    }

    private ErrorReg errorReg;

    public String getToken() {
        return access_token;
    }

    public String getSt() {
        return status;
    }

    /**
     * Returns the exist field, while the status field is read through getSt.
     */
    public String getStatus() {
        return exist;
    }

    public String getType() {
        return type;
    }

    public String getPhone_code() {
        return phone_code;
    }

    /**
     * Returns the emailOrPhone field.
     */
    public String getMessage() {
        return emailOrPhone;
    }
}
