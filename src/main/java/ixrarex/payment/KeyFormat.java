package ixrarex.payment;

/**
 * The card read's encryption keys as the reader's parameters take them (Settings2.format): the
 * three key parts that KeyConfigConverter hands the reader's KeyConfig, in its order (PIN, data
 * and MAC key, as ReadCardMapper reads them). Any part may be null.
 */
public class KeyFormat {
    public final String keyPart1;
    public final String keyPart2;
    public final String keyPart3;

    public KeyFormat(String keyPart1, String keyPart2, String keyPart3) {
        this.keyPart1 = keyPart1;
        this.keyPart2 = keyPart2;
        this.keyPart3 = keyPart3;
    }
}
