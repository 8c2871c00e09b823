/*
 * Converts the tree's barcode types to ZXing's and back, so that a ZXing reader or writer can run
 * on the tree's images and hints. Enums cross by constant name, so a name that ZXing lacks makes
 * valueOf throw IllegalArgumentException. Decoding copies the binarized matrix into a ZXing matrix
 * and wraps it in MatrixBinarizer, so that ZXing reads the same bits. Encoding copies the writer's
 * matrix back bit by bit.
 */
package ixrarex.payment;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Hands the barcode formats this tree has no reader or writer for to ZXing's own: converts the
 * tree's binarized image, hints, bit matrix and result to ZXing's types and back.
 */
final class ZxingBridge {

    private ZxingBridge() {
    }

    /** The black/white image as ZXing's readers take it: the tree's binarized matrix, unchanged. */
    static com.google.zxing.BinaryBitmap toZxing(BinaryBitmap image) throws DecodeException {
        // Only set bits are copied, since a new ZXing matrix starts with every bit clear (white).
        BitMatrix matrix = image.binarizer.getBinarizedMatrix();
        com.google.zxing.common.BitMatrix converted = new com.google.zxing.common.BitMatrix(matrix.width, matrix.height);
        for (int y = 0; y < matrix.height; y++) {
            for (int x = 0; x < matrix.width; x++) {
                if (matrix.get(x, y)) {
                    converted.set(x, y);
                }
            }
        }
        // MatrixBinarizer hands these bits back as they are, so ZXing does not threshold the image
        // a second time.
        return new com.google.zxing.BinaryBitmap(new MatrixBinarizer(converted));
    }

    /** The decode hints under ZXing's names; the formats and the point callback are converted too. */
    static Map<com.google.zxing.DecodeHintType, Object> toZxing(Map<DecodeHintType, ?> hints) {
        // Without hints the reader gets null, as it would with no hint map at all.
        if (hints == null) {
            return null;
        }
        Map<com.google.zxing.DecodeHintType, Object> converted = new EnumMap<>(com.google.zxing.DecodeHintType.class);
        for (Map.Entry<DecodeHintType, ?> entry : hints.entrySet()) {
            Object value = entry.getValue();
            // Each element must be the tree's BarcodeFormat, or the cast throws; the formats are
            // rebuilt by name into an EnumSet.
            if (entry.getKey() == DecodeHintType.POSSIBLE_FORMATS && value instanceof Collection) {
                Collection<com.google.zxing.BarcodeFormat> formats = EnumSet.noneOf(com.google.zxing.BarcodeFormat.class);
                for (Object format : (Collection<?>) value) {
                    formats.add(com.google.zxing.BarcodeFormat.valueOf(((BarcodeFormat) format).name()));
                }
                value = formats;
            } else if (entry.getKey() == DecodeHintType.NEED_RESULT_POINT_CALLBACK && value instanceof ResultPointCallback) {
                final ResultPointCallback callback = (ResultPointCallback) value;
                // ZXing reports ZXing points; this wrapper passes them on to the tree's callback
                // as the tree's ResultPoints.
                value = (com.google.zxing.ResultPointCallback) point ->
                        callback.foundPossibleResultPoint(new ResultPoint(point.getX(), point.getY()));
            }
            // Every other hint value passes through unchanged; only its key is renamed.
            converted.put(com.google.zxing.DecodeHintType.valueOf(entry.getKey().name()), value);
        }
        return converted;
    }

    /** Runs a ZXing reader on the tree's image; its failures become the tree's exceptions. */
    static DecodeResult decode(com.google.zxing.Reader reader, BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws DecodeException, ChecksumException, FormatException {
        com.google.zxing.Result result;
        try {
            // Each ZXing failure becomes the tree's shared exception instance, so ZXing's own
            // exception and its detail are dropped.
            result = reader.decode(toZxing(image), toZxing(hints));
        } catch (com.google.zxing.NotFoundException e) {
            throw DecodeException.INSTANCE;
        } catch (com.google.zxing.ChecksumException e) {
            throw ChecksumException.INSTANCE;
        } catch (com.google.zxing.FormatException e) {
            throw FormatException.INSTANCE;
        }
        com.google.zxing.ResultPoint[] points = result.getResultPoints();
        ResultPoint[] converted = null;
        if (points != null) {
            converted = new ResultPoint[points.length];
            for (int i = 0; i < points.length; i++) {
                // A null point stays null at the same index, so the array keeps ZXing's length and
                // order.
                converted[i] = points[i] == null ? null : new ResultPoint(points[i].getX(), points[i].getY());
            }
        }
        DecodeResult decoded = new DecodeResult(result.getText(), result.getRawBytes(), converted,
                BarcodeFormat.valueOf(result.getBarcodeFormat().name()));
        Map<com.google.zxing.ResultMetadataType, Object> metadata = result.getResultMetadata();
        if (metadata != null) {
            for (Map.Entry<com.google.zxing.ResultMetadataType, Object> entry : metadata.entrySet()) {
                // Only the kinds the tree names are kept.
                for (BarcodeMetadataKey key : BarcodeMetadataKey.values()) {
                    // Enum names are unique, so at most one tree key matches an entry; an entry
                    // with no match is skipped rather than raising an error.
                    if (key.name().equals(entry.getKey().name())) {
                        decoded.putMetadata(key, entry.getValue());
                    }
                }
            }
        }
        return decoded;
    }

    /** Runs a ZXing writer; the encode hints keep their names and values. */
    static BitMatrix encode(com.google.zxing.Writer writer, String contents, BarcodeFormat format, int width,
                            int height, Map<EncodeHintType, ?> hints) throws ProcessException {
        // Null hints stay null; otherwise keys are renamed and values kept as they are.
        Map<com.google.zxing.EncodeHintType, Object> converted = null;
        if (hints != null) {
            converted = new EnumMap<>(com.google.zxing.EncodeHintType.class);
            for (Map.Entry<EncodeHintType, ?> entry : hints.entrySet()) {
                converted.put(com.google.zxing.EncodeHintType.valueOf(entry.getKey().name()), entry.getValue());
            }
        }
        com.google.zxing.common.BitMatrix matrix;
        try {
            matrix = writer.encode(contents, com.google.zxing.BarcodeFormat.valueOf(format.name()), width, height, converted);
        } catch (com.google.zxing.WriterException e) {
            // The writer's failure is kept as the cause of the ProcessException.
            throw new ProcessException(e);
        }
        // The result takes the size of the writer's matrix, which is not checked against the
        // requested width and height.
        BitMatrix result = new BitMatrix(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    result.set(x, y);
                }
            }
        }
        return result;
    }

    /** A binarizer that hands ZXing an image already made black and white. */
    static final class MatrixBinarizer extends com.google.zxing.Binarizer {
        final com.google.zxing.common.BitMatrix matrix;

        MatrixBinarizer(com.google.zxing.common.BitMatrix matrix) {
            super(new MatrixLuminance(matrix));
            this.matrix = matrix;
        }

        @Override
        public com.google.zxing.common.BitArray getBlackRow(int y, com.google.zxing.common.BitArray row) {
            // Fills the caller's BitArray from the fixed matrix instead of computing it from
            // luminance.
            return matrix.getRow(y, row);
        }

        @Override
        public com.google.zxing.common.BitMatrix getBlackMatrix() {
            // Returns the same matrix on every call, without copying it.
            return matrix;
        }

        @Override
        public com.google.zxing.Binarizer createBinarizer(com.google.zxing.LuminanceSource source) {
            // A new luminance source has no fixed matrix of its own, so it gets ZXing's
            // HybridBinarizer, which thresholds that source's luminance.
            return new com.google.zxing.common.HybridBinarizer(source);
        }
    }

    /** The black/white image as luminance: black 0, white 255. */
    static final class MatrixLuminance extends com.google.zxing.LuminanceSource {
        final com.google.zxing.common.BitMatrix matrix;

        MatrixLuminance(com.google.zxing.common.BitMatrix matrix) {
            super(matrix.getWidth(), matrix.getHeight());
            this.matrix = matrix;
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            int width = getWidth();
            // A caller's array is reused when it is long enough; for example, with width 100, an
            // 80-byte array is replaced by a new 100-byte one.
            if (row == null || row.length < width) {
                row = new byte[width];
            }
            for (int x = 0; x < width; x++) {
                // 0xFF as a byte is -1, which ZXing reads unsigned as 255 (white).
                row[x] = matrix.get(x, y) ? 0 : (byte) 0xFF;
            }
            return row;
        }

        @Override
        public byte[] getMatrix() {
            int width = getWidth();
            // Rows are laid out one after another; for example, in a 3×2 image row 1 starts at
            // offset 3 of the 6 bytes.
            byte[] pixels = new byte[width * getHeight()];
            for (int y = 0; y < getHeight(); y++) {
                byte[] row = getRow(y, null);
                System.arraycopy(row, 0, pixels, y * width, width);
            }
            return pixels;
        }
    }
}
