package ixrarex.payment;

import java.util.Map;

/**
 * Base of the UPC/EAN writers: subclasses turn the digits into modules (encodeContent), and this
 * class scales them to the requested width with the UPC/EAN quiet zone on both sides.
 */
public abstract class UpcEanWriter implements BarcodeWriter {

    /**
     * Quiet zone in modules, split between the two sides; EncodeHintType.MARGIN replaces it.
     */
    public static final int DEFAULT_MARGIN = 9;

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws ProcessException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }
        int sidesMargin = DEFAULT_MARGIN;
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }
        return render(encodeContent(contents), width, height, sidesMargin);
    }

    /**
     * The modules of the code, true for a bar.
     */
    public abstract boolean[] encodeContent(String contents);

    /**
     * Each module becomes a whole number of columns; what is left of the width is split evenly
     * between the two sides.
     */
    private static BitMatrix render(boolean[] code, int width, int height, int sidesMargin) {
        int inputWidth = code.length;
        int fullWidth = inputWidth + sidesMargin;
        int outputWidth = Math.max(width, fullWidth);
        int outputHeight = Math.max(1, height);
        int multiple = outputWidth / fullWidth;
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
        }
        return output;
    }
}
