package ixrarex.payment;

/**
 * The security token that server messages carry in their Security block; read and written under
 * this object's lock.
 */
public final class SecurityTokenSettings {
    public String token;

    /** The one instance, AppCore's (null until AppCore.init). */
    public static SecurityTokenSettings getInstance() {
        return AppCore.securitySettings;
    }
}
