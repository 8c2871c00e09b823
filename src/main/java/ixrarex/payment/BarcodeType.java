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
    /** The label as a refund's status message sends it (RefundRegisterRequest4). */
    public String code;

    BarcodeType(String label) {
        this.label = label;
        this.code = label;
    }
}
