package ixrarex.payment;

import java.util.Map;

/**
 * Reads MaxiCode symbols with ZXing's reader (the tree has none of its own).
 */
public final class MaxiCodeReader implements BarcodeReader {
    public final com.google.zxing.maxicode.MaxiCodeReader reader = new com.google.zxing.maxicode.MaxiCodeReader();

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
