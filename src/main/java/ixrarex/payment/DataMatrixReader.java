package ixrarex.payment;

import java.util.Map;

/**
 * Reads Data Matrix symbols with ZXing's reader (the tree has none of its own).
 */
public final class DataMatrixReader implements BarcodeReader {
    public final com.google.zxing.datamatrix.DataMatrixReader reader = new com.google.zxing.datamatrix.DataMatrixReader();

    @Override
    public DecodeResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws DecodeException, ChecksumException, FormatException {
        return ZxingBridge.decode(reader, image, hints);
    }

    @Override
    public void reset() {
        reader.reset();
    }
}
