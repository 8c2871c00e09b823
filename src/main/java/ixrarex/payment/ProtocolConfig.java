package ixrarex.payment;

/**
 * A protocol configuration's kinds of protocol, as SupportedTypeChecker names them.
 */
public final class ProtocolConfig {

    /** The supported protocol types: code 1 is RADS, code 2 PROVISIONING (SupportedTypeChecker). */
    public enum ProtocolType {
        RADS,
        PROVISIONING
    }
}
