/*
 * The no-argument constructor yields BarcodeType.UNKNOWN with a null description. Both fields are
 * final and set once.
 */
package ixrarex.payment;

/**
 * Pairs a type with an optional description.
 */
public class StatusInfo {

    public final BarcodeType type;
    public final String description;

    public StatusInfo() {
        this.type = BarcodeType.UNKNOWN;
        this.description = null;
    }

    public StatusInfo(BarcodeType type, String description) {
        this.type = type;
        this.description = description;
    }
}
