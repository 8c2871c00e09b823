package ixrarex.payment;

/**
 * The settings of the session an operation runs in that its card check carries on
 * (CardTransactionHandler: the app's version and the session's SCA and NFC methods).
 */
public class ModuleConfig {
    public final String appVersion;
    public final String scaMethod;
    public final String nfcMethod;

    public ModuleConfig(String appVersion, String scaMethod, String nfcMethod) {
        this.appVersion = appVersion;
        this.scaMethod = scaMethod;
        this.nfcMethod = nfcMethod;
    }
}
