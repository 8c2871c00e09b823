package ixrarex.payment;

/**
 * What a general-purpose field decode gave: the text decoded so far (newString; text is the same
 * text under the name some decoders read it by), the bit position it stopped at, and a single
 * digit left over from a numeric pair whose second half was FNC1 (remainingValue, when remaining).
 */
public final class DecodedInformation {
    public final int newPosition;
    public final String newString;
    public final String text;
    public final int remainingValue;
    public final boolean remaining;

    public DecodedInformation(int newPosition, String newString) {
        this.newPosition = newPosition;
        this.newString = newString;
        this.text = newString;
        this.remaining = false;
        this.remainingValue = 0;
    }

    public DecodedInformation(int newPosition, String newString, int remainingValue) {
        this.newPosition = newPosition;
        this.newString = newString;
        this.text = newString;
        this.remaining = true;
        this.remainingValue = remainingValue;
    }
}
