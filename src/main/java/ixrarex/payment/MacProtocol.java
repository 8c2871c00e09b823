package ixrarex.payment;

/**
 * The MAC data a card read is protected with (Settings2.protocol), as ReaderConfigConverter hands
 * it to the reader (MacDataHolder). Protocol, the name the settings gave it, is an HTTP
 * protocol in this tree.
 */
public class MacProtocol {
    public final String macData;

    public MacProtocol(String macData) {
        this.macData = macData;
    }
}
