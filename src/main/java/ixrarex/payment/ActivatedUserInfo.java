package ixrarex.payment;

/**
 * The user last activated on this terminal: its title and destination, kept in storage under
 * "lastActivatedUserTitle" and "lastActivatedUserDestination". Writers lock this object.
 */
public final class ActivatedUserInfo {
    public final AppConfig2 storage;
    public TextPair user;
    public boolean activated;

    public ActivatedUserInfo(AppConfig2 storage) {
        this.storage = storage;
    }
}
