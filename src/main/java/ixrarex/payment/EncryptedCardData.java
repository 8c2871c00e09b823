/*
 * Holds three strings from an encrypted card read: a KSN, TLV data and an encrypted track.
 */
package ixrarex.payment;

public class EncryptedCardData {
    public final String tlv;
    public final String encryptedTrack;
    public final String ksn;

    /**
     * The constructor takes ksn first, unlike the field and toString order, and all three are
     * Strings, so swapped arguments still compile.
     */
    public EncryptedCardData(String ksn, String tlv, String encryptedTrack) {
        this.tlv = tlv;
        this.encryptedTrack = encryptedTrack;
        this.ksn = ksn;
    }

    @Override
    public String toString() {
        return "EncryptedCardData{" +
                "tlv='" + tlv + '\'' +
                ", encryptedTrack='" + encryptedTrack + '\'' +
                ", ksn='" + ksn + '\'' +
                '}';
    }
}
