package ixrarex.payment;

import java.util.Map;

/**
 * Writes PDF417 symbols with ZXing's writer (the tree has none of its own).
 */
public final class Pdf417BarcodeWriter implements BarcodeWriter {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws ProcessException {
        return ZxingBridge.encode(new com.google.zxing.pdf417.PDF417Writer(), contents, format, width, height, hints);
    }
}
