package ixrarex.payment;

/**
 * Keys of the hints map passed to the barcode readers.
 */
public enum DecodeHintType {
    /** The image holds only the barcode, with no border to search. */
    PURE_BARCODE,
    /** A collection of BarcodeFormat to look for. */
    POSSIBLE_FORMATS,
    /** Spend more time for a better chance of a decode. */
    TRY_HARDER,
    /** The character set name for byte segments. */
    CHARACTER_SET,
    /** An int[] of the lengths a barcode may have. */
    ALLOWED_LENGTHS,
    /** Codabar results keep their start and end characters. */
    RETURN_CODABAR_START_END,
    /** The callback told of each result point found. */
    NEED_RESULT_POINT_CALLBACK
}
