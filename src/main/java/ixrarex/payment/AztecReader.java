package ixrarex.payment;

import java.util.Map;

/**
 * Reads Aztec symbols with ZXing's reader (the tree has none of its own).
 */
public final class AztecReader implements BarcodeReader {
    public final com.google.zxing.aztec.AztecReader reader = new com.google.zxing.aztec.AztecReader();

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
