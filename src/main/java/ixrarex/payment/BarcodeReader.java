package ixrarex.payment;

import java.util.Map;

public interface BarcodeReader {

    /**
     * @param image The pixels containing the barcode image
     * @param hints Any optional hints used to control processing
     * @return The contents of the image
     * @throws DecodeException
     * @throws ChecksumException
     * @throws FormatException
     */
    DecodeResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws DecodeException, ChecksumException, FormatException;

    /**
     * Implementations that keep state between decode calls clear it here; the interface itself
     * holds none.
     */
    void reset();
}
