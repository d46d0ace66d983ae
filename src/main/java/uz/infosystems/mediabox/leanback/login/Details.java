package uz.infosystems.mediabox.leanback.login;

/**
 * Holds what the login steps are given between form events: the email or phone and the password.
 */
public class Details {
    /**
     * Both fields are null until their setters are called.
     */
    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
