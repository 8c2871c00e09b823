package ixrarex.payment;

/**
 * The app's external storage setting (TerminalConfig3.getStorage): while it is enabled the app
 * asks for the storage write permission with the others (PermissionList).
 */
public class StorageSetting {
    public boolean enabled;
}
