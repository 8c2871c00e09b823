package ixrarex.payment;

import java.util.Map;

/**
 * Writes Aztec symbols with ZXing's writer (the tree has none of its own).
 */
public final class AztecBarcodeWriter implements BarcodeWriter {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws ProcessException {
        return ZxingBridge.encode(new com.google.zxing.aztec.AztecWriter(), contents, format, width, height, hints);
    }
}
