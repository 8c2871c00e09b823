/*
 * Immutable holder of card key data with a label and a value, all set once in the constructor.
 */
package ixrarex.payment;

public class RequestData {
    public final KeyData2 card;
    public final String label;
    public final String value;

    public RequestData(KeyData2 keyData2, String str, String str2) {
        this.card = keyData2;
        this.label = str;
        this.value = str2;
    }
}
