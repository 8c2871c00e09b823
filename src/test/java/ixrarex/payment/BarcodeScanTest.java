package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import T_T.ixrarex.T_T.HybridBinarizer;
import app.ixrarex.payment.BinarizerCache;

/** Barcode scanning: a camera frame is cropped, binarized and searched for a PDF417 symbol. */
public class BarcodeScanTest {

    /** Module widths, bar first: start pattern, one bar and space for the data, stop pattern. */
    private static final int[] SYMBOL = {8, 1, 1, 1, 1, 1, 1, 3, 4, 4, 7, 1, 1, 3, 1, 1, 1, 2, 1};

    @Test
    public void pdf417CornersAreFoundInACameraFrame() throws DecodeException {
        int frameWidth = 240;
        byte[] frame = new byte[frameWidth * 80];
        Arrays.fill(frame, (byte) 0xE0);
        int x = 40;
        for (int i = 0; i < SYMBOL.length; i++) {
            int w = SYMBOL[i] * 2;
            for (int y = 20; i % 2 == 0 && y < 60; y++) {
                Arrays.fill(frame, y * frameWidth + x, y * frameWidth + x + w, (byte) 0x20);
            }
            x += w;
        }
        CroppedLumaSource source = new CroppedLumaSource(frame, frameWidth, 80, 20, 10, 200, 60, false);
        BitMatrix matrix = new HybridBinarizer(new BinarizerCache(source)).getBinarizedMatrix();

        List<ResultPoint[]> found = PatternScanner.findPatternRows(false, matrix);
        assertEquals(1, found.size());
        ResultPoint[] p = found.get(0);
        // start pattern: top left, bottom left, top right, bottom right
        assertEquals(Arrays.asList(new ResultPoint(20, 10), new ResultPoint(20, 49),
                new ResultPoint(54, 10), new ResultPoint(54, 49)), Arrays.asList(p[0], p[1], p[4], p[5]));
        // stop pattern
        assertEquals(Arrays.asList(new ResultPoint(70, 10), new ResultPoint(70, 49),
                new ResultPoint(106, 10), new ResultPoint(106, 49)), Arrays.asList(p[6], p[7], p[2], p[3]));
    }

    @Test
    public void pdf417ErrorCorrectionArithmeticModulo929() {
        GaloisField2 field = GaloisField2.DEFAULT;
        for (int a = 1; a < 929; a++) {
            assertEquals(1, field.multiply(a, field.inverse(a)));
        }
        // (x - 3)(x - 9)(x - 27): a code word must vanish at the powers of 3
        ModulusPoly generator = field.one;
        for (int root : new int[] {3, 9, 27}) {
            generator = generator.multiply(new ModulusPoly(field, new int[] {1, field.subtract(0, root)}));
        }
        assertEquals(3, generator.getDegree());
        for (int root : new int[] {3, 9, 27}) {
            assertEquals(0, generator.evaluateAt(root));
        }
        assertNotEquals(0, generator.evaluateAt(81));
        assertTrue(generator.subtract(generator).isZero());
    }

    /** Codewords x^3 - 9x^2 vanish at 9 only: the check fails, and the decode is refused as a bad checksum. */
    @Test(expected = ChecksumException.class)
    public void pdf417CodewordsFailingTheirCheckAreAChecksumError() throws Exception {
        DetectorHelper.decodeCodewords(new int[] {1, 920, 0, 0}, 0, new int[0]);
    }

    /** An operation start's permission answer: a grant goes on to the start (a refusal shows the error). */
    @Test
    public void aGrantedPermissionGoesOnToTheStart() {
        final boolean[] started = {false};
        new PermissionCallback2(new BaseOperation(null, null) {
            @Override
            public void process(ActivityContext context) {
                started[0] = true;
            }
        }).onSuccess();
        assertTrue(started[0]);
    }

    /** PDF417 numeric compaction: a group of up to 44 digits behind a leading 1, in base 900. */
    @Test
    public void pdf417NumericCompactionKeepsALastSingleDigit() {
        StringBuilder sb = new StringBuilder();
        Pdf417Compaction.encodeNumeric("7", 0, 1, sb);
        assertEquals("17", toCodes(sb));
        sb.setLength(0);
        Pdf417Compaction.encodeNumeric(new String(new char[45]).replace('\0', '9'), 0, 45, sb);
        assertEquals("19", toCodes(sb.delete(0, 15)));
    }

    /** Data Matrix Text and C40: a character above 127 is Shift 2, Upper Shift, then its lower 7 bits. */
    @Test
    public void dataMatrixTextAndC40WriteUpperShiftForHighCharacters() {
        StringBuilder sb = new StringBuilder();
        assertEquals(3, new Pdf417TextEncoder().encodeChar('\u00e9', sb));
        assertEquals("1 30 22", toCodes(sb));
        sb.setLength(0);
        assertEquals(3, new C40ModeEncoder().encodeChar('\u00c9', sb));
        assertEquals("1 30 22", toCodes(sb));
    }

    /** Codabar A12B behind a 10-pixel white margin: its end points are where its first and last bars are. */
    @Test
    public void codabarPointsCountTheWhiteMargin() throws DecodeException {
        // Narrow 1, wide 3, bar first; a narrow space between the characters.
        int[] widths = {1, 1, 3, 3, 1, 3, 1, 1, 1, 1, 1, 1, 3, 3, 1, 1, 1, 1, 1, 3, 1, 1, 3, 1, 1, 3, 1, 3, 1, 1, 3};
        BitArray row = new BitArray(80);
        for (int i = 0, x = 10; i < widths.length; x += widths[i++]) {
            for (int j = x; i % 2 == 0 && j < x + widths[i]; j++) {
                row.bits[j / 32] |= 1 << (j & 31);
            }
        }
        DecodeResult result = new CodabarReader().decodePattern(0, row, null);
        assertEquals("12", result.contents);
        assertEquals(Arrays.asList(new ResultPoint(10, 0), new ResultPoint(61, 0)), Arrays.asList(result.points));
    }

    /** An SMS code's result for one number shows its subject between the number and the body. */
    @Test
    public void anSmsResultToOneNumberShowsItsSubject() {
        assertEquals("+79001234567\nSubject\nBody", new SmsMessage("+79001234567", null, "Subject", "Body").getDisplayResult());
    }

    private static String toCodes(CharSequence codes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < codes.length(); i++) {
            s.append(i > 0 ? " " : "").append((int) codes.charAt(i));
        }
        return s.toString();
    }
}
