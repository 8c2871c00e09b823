package ixrarex.payment;

/**
 * The sign-in options a client is built with. Clients built without any take DEFAULT: no offline
 * access, no ID token, no server client id.
 */
public final class ClientDefaults {

    public static final ClientDefaults DEFAULT = new ClientDefaults(false, false, null);

    public final boolean offlineAccessRequested;
    public final boolean idTokenRequested;
    public final String serverClientId;

    public ClientDefaults(boolean offlineAccessRequested, boolean idTokenRequested, String serverClientId) {
        this.offlineAccessRequested = offlineAccessRequested;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
    }
}
