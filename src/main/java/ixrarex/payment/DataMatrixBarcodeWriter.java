package ixrarex.payment;

import java.util.Map;

/**
 * Writes Data Matrix symbols with ZXing's writer (the tree has none of its own).
 */
public final class DataMatrixBarcodeWriter implements BarcodeWriter {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws ProcessException {
        return ZxingBridge.encode(new com.google.zxing.datamatrix.DataMatrixWriter(), contents, format, width, height, hints);
    }
}
