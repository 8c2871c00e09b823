package ixrarex.payment;

/**
 * A user of the terminal as the app keeps it: name, contacts, login and whether the user is
 * authorised and works for several merchants.
 */
public class UserProfileDto {
    public final Boolean auth;
    public final String email;
    public final String fullName;
    public final String login;
    public final Boolean multiMerchant;
    public final String phone;

    /**
     * Copies the builder's fields once; the second argument is unused and callers pass null.
     */
    public UserProfileDto(Builder builder, Object unused) {
        this.auth = builder.auth;
        this.email = builder.email;
        this.fullName = builder.fullName;
        this.login = builder.login;
        this.multiMerchant = builder.multiMerchant;
        this.phone = builder.phone;
    }

    public static class Builder {
        public Boolean auth;
        public String email;
        public String fullName;
        public String login;
        public Boolean multiMerchant;
        public String phone;
    }
}
