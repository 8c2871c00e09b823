package ixrarex.payment;

/**
 * Holds the consumer of tags found in NFC reader mode; null while no screen takes them.
 */
public final class NfcEvents {
    public static volatile ChainableConsumer<TagEvent> tagConsumer;

    private NfcEvents() {
    }
}
