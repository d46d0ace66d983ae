package uz.infosystems.mediabox.core.response;

/**
 * The user's profile as the server sends it. Gender is 1 for a man, 2 for a woman, 0 unknown.
 */
public class UserProfile {

    private String id;
    private String name;
    private String username;
    /**
     * A primitive int, so when "gender" is missing or null, Gson leaves it 0, which the class
     * comment reads as unknown.
     */
    private int gender;
    private String email;
    private String phone;
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public int getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }
}
