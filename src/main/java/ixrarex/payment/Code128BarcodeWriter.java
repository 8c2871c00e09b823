package ixrarex.payment;

import java.util.Map;

/**
 * Writes Code 128 symbols with ZXing's writer (the tree has none of its own).
 */
public final class Code128BarcodeWriter implements BarcodeWriter {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws ProcessException {
        return ZxingBridge.encode(new com.google.zxing.oned.Code128Writer(), contents, format, width, height, hints);
    }
}
