package ixrarex.payment;

public enum BarcodeType {
    /**
     * UNKNOWN has an empty label; the others use lower-case names.
     */
    UNKNOWN(""),
    BARCODE("barcode"),
    QRCODE("qrcode"),
    SOUNDWAVE("soundwave");

    public String label;

    BarcodeType(String label) {
        this.label = label;
    }
}
