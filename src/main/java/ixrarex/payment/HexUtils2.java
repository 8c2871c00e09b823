/*
 * Static helpers for hex and byte conversions, string padding and card-number masking, short
 * tones, fiscal printer inputs, enum-to-enum mappings and building a TransactionRequest from a
 * response. Of the methods, only logTick keeps state between calls, in the static lastTickMillis.
 * Several methods share code: hexToBytesChecked validates its input and then calls hexToBytes.
 * bytesToHexChars and bytesToHexN take their high digit from nibbleToHexChar, and padLeftTo builds
 * its padding with repeatChar. toRequestData masks the card number with maskPan and stamps local
 * time with currentDateTimeStamp and currentTimezoneOffset. bytesToHex gives lowercase hex, and
 * the other byte-to-hex methods give uppercase.
 */
package ixrarex.payment;

import android.content.Context;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import m4bank.ru.fiscalprinterlibrary.enums.AccountingSubject;
import m4bank.ru.fiscalprinterlibrary.enums.TaxRate;

import ru.fenvavo.wangposprinterlibrary.dto.FiscalPrinterInputData;
import ru.fenvavo.wangposprinterlibrary.dto.GoodsData;
import ru.fenvavo.wangposprinterlibrary.dto.InformationCheckData;
import ru.fenvavo.wangposprinterlibrary.enums.PrinterOperationType;

import test.librarywrapper.data.ReceiptInformation;
import test.librarywrapper.data.ShtrihPrinterInputData;

public class HexUtils2 {
    /**
     * Time of the previous logTick call in epoch milliseconds; it starts at 0, so a first logTick
     * reports the whole epoch time as its difference.
     */
    public static long lastTickMillis;
    public static byte[] sharedBytes;

    /**
     * Pads Long.toHexString output to an even digit count with one leading zero: 5 gives "05",
     * 0x123 gives "0123", and 0xab stays "ab".
     */
    public static String toPaddedHex(long value) {
        String hex = Long.toHexString(value);
        if (hex.length() < 2) {
            hex = Strings.concat("0", hex);
        }
        return hex.length() % 2 == 0 ? hex : Strings.concat("0", hex);
    }

    /**
     * Returns c repeated repetition times; a negative count throws, and zero yields the empty
     * string.
     */
    public static String repeatChar(char c, int repetition) {
        String str = Character.toString(c);
        StringBuilder accumulator = new StringBuilder();
        StringBuilder payload = new StringBuilder(str);
        if (repetition < 0) {
            throw new IllegalArgumentException("the given repetition count is smaller than zero!");
        }
        String result;
        if (repetition == 0) {
            result = "";
        } else {
            // Binary exponentiation: the payload doubles each step
            while (repetition > 0) {
                String pl = payload.toString();
                // Each odd bit of the count appends the current payload. For 5 (binary 101), step
                // one appends "*", step two appends nothing, and step three appends "****", giving
                // five stars.
                if (repetition % 2 != 0) {
                    accumulator.append(pl);
                }
                repetition /= 2;
                payload.append(payload.toString());
            }
            result = accumulator.toString();
        }
        return result;
    }

    /**
     * Writes two lowercase hex digits per byte, and & 255 removes sign extension, so -1 becomes
     * "ff". A single digit gets a leading 0, so 10 becomes "0a". Null in gives null out.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 255);
            if (hex.length() < 2) {
                result.append(0);
            }
            result.append(hex.toLowerCase());
        }
        return result.toString();
    }

    /**
     * Plays the alert tone for 600 ms and posts release to the main looper after the same delay,
     * so the generator is freed once the tone has run.
     */
    public static void playAlertTone() {
        ToneGenerator toneG = new ToneGenerator(3, 100);
        toneG.startTone(18, 600);
        new Handler(Looper.getMainLooper()).postDelayed(toneG::release, 600);
    }

    /**
     * Same pattern with a different tone, lasting 500 ms.
     */
    public static void playConfirmTone() {
        ToneGenerator toneG = new ToneGenerator(3, 100);
        toneG.startTone(11, 500);
        new Handler(Looper.getMainLooper()).postDelayed(toneG::release, 500);
    }

    /**
     * Returns the ASCII code of the uppercase hex digit for bits 4 to 7 of the byte and ignores
     * the low bits. For 0xA7 the value is 10, and 10 + 65 - 10 = 65, which is 'A'. Values 0 to 9
     * add 48 and give '0' to '9'.
     */
    public static byte nibbleToHexChar(byte nibble) {
        byte intVal = (byte) ((nibble & 240) >> 4);
        return (byte) (intVal > 9 ? intVal + 65 + -10 : intVal + 48);
    }

    /**
     * Parses pairs of hex characters into bytes; text must have an even length, since each step
     * reads charAt(i + 1). Character.digit accepts either case, so "Ab" gives 0xAB.
     */
    public static byte[] hexToBytesDigit(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < text.length(); i += 2) {
            int c1 = Character.digit(text.charAt(i), 16) << 4;
            int d2 = Character.digit(text.charAt(i + 1), 16);
            bytes[i / 2] = (byte) (c1 + d2);
        }
        return bytes;
    }

    /**
     * Logs the milliseconds since the previous call and stores the current time for the next one.
     */
    public static void logTick(String last) {
        long dif = System.currentTimeMillis() - lastTickMillis;
        lastTickMillis = System.currentTimeMillis();
        Log2.log("%s: Timer was ticked dif - %s", last, dif);
    }

    /**
     * getBytes encodes with the platform default charset.
     */
    public static byte[] toBytesOrNull(String str) {
        if (str == null) {
            return null;
        }
        return str.getBytes();
    }

    /**
     * Packs the flags into hex, four per digit, with earlier flags in higher bits; the leading
     * digit takes the len % 4 leftover flags, or four if there are none left over. For
     * true,false,true,true,false,true, the first chunk 10 gives "2" and 1101 gives "D", so the
     * result is "2D". An empty array gives "0".
     */
    public static String bitsToHex(boolean... flags) {
        if (flags.length == 0) {
            return "0";
        }
        StringBuilder sb = new StringBuilder();
        int len = flags.length;
        int tmp = len % 4;
        int convIndex = tmp == 0 ? 4 : tmp;
        sb.append(bitsChunkToHex(0, convIndex, flags));
        while (convIndex < len) {
            int nextConvIndex = convIndex + 4;
            sb.append(bitsChunkToHex(convIndex, nextConvIndex, flags));
            convIndex = nextConvIndex;
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Reads flags[from..to_exclusive) as a binary number, earlier flags first, and returns one
     * lowercase hex digit; a chunk outside 1 to 4 flags throws.
     */
    public static String bitsChunkToHex(int from, int to_exclusive, boolean[] flags) {
        if (to_exclusive - from > 4 || from >= to_exclusive) {
            throw new IllegalArgumentException("Interval should be at most 4 and at least 1");
        }
        int value = 0;
        for (int i = from; i < to_exclusive; i++) {
            int value2 = value << 1;
            if (flags[i]) {
                value2++;
            }
            value = value2;
        }
        return Integer.toHexString(value);
    }

    /**
     * informationCheckData is set only when it is non-null. extraParams must be null, because any
     * other value reaches throw null, which raises NullPointerException.
     */
    public static FiscalPrinterInputData buildFiscalInput(PrinterOperationType operation, List<GoodsData> goodsData, boolean isCash, InformationCheckData informationCheckData, EmptyMarker3 extraParams) {
        FiscalPrinterInputData newBuilder = new FiscalPrinterInputData();
        newBuilder.setPrinterOperationType(operation);
        newBuilder.setGoodsData(goodsData);
        newBuilder.setCash(isCash);
        if (informationCheckData != null) {
            newBuilder.setInformationCheckData(informationCheckData);
        }
        if (extraParams != null) {
            throw null;
        }
        return newBuilder;
    }

    public static ShtrihPrinterInputData buildShtrihInput(test.librarywrapper.enums.PrinterOperationType operation, List<test.librarywrapper.data.GoodsData> goodsData, boolean isCash, String tax, ReceiptInformation receiptInformation) {
        return new ShtrihPrinterInputData(operation, goodsData, isCash, tax, receiptInformation);
    }

    /**
     * A null value or one shorter than 4 is returned as is, and exactly 4 characters get a leading
     * '*'. Longer values keep the first six and last four characters, with one '*' for each
     * character beyond ten, so a 16-digit number becomes 6 digits, 6 stars and 4 digits.
     */
    public static String maskPan(String pan) {
        if (pan == null || pan.length() < 4) {
            return pan;
        }
        if (pan.length() == 4) {
            return Strings.concat("*", pan);
        }
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < pan.length() - 10; i++) {
            stars.append("*");
        }
        return pan.substring(0, 6) + stars + pan.substring(pan.length() - 4);
    }

    /**
     * Maps each supplier through ReferenceUnwrapper.INSTANCE, keeps what passes
     * NonNullValue.INSTANCE and takes findFirst; when that holds a null value, defaultVal is
     * returned.
     */
    @SafeVarargs
    public static <T> T coalesceOrDefault(T defaultVal, Supplier2<T>... suppliers) {
        ObservableStream stream = ObservableStream.of(suppliers);
        ObservableStream values = ((ReferencePipeline) stream).map(ReferenceUnwrapper.INSTANCE);
        Object first = ((ReferencePipeline) ((ReferencePipeline) values).filter(NonNullValue.INSTANCE)).findFirst().value;
        return first != null ? (T) first : defaultVal;
    }

    /**
     * Returns defaultVal for null or "" input; a whitespace-only string counts as present.
     */
    public static String orDefault(String nullable, String defaultVal) {
        return !isNotEmpty(nullable) ? defaultVal : nullable;
    }

    public static boolean isNotEmpty(String str) {
        return (str == null || str.isEmpty()) ? false : true;
    }

    /**
     * True for CANCEL and INCOMING_REFUND only; null gives false.
     */
    public static boolean isRefundOrCancel(ReceiptOperation operation) {
        return operation == ReceiptOperation.CANCEL || operation == ReceiptOperation.INCOMING_REFUND;
    }

    /**
     * The same check for the receipt's operation type: a reversal (cancellation) or a refund of incoming.
     */
    public static boolean isRefundOrCancel(TransactionType4 type) {
        return type == TransactionType4.REVERSAL || type == TransactionType4.INCOMING_REFUND;
    }

    /**
     * True only when b is non-null and differs from a: ("x", null) gives false, and (null, "x")
     * gives true.
     */
    public static boolean isDifferent(String a, String b) {
        return b != null && !b.equals(a);
    }

    /**
     * Parses a signed hex int: "ff" gives 255 and "-1" gives -1. "80000000" throws
     * NumberFormatException, because it exceeds Integer.MAX_VALUE.
     */
    public static int parseHexInt(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /**
     * Rejects an odd length before delegating, so hexToBytes cannot drop a trailing digit on this
     * path; null input throws from length().
     */
    public static byte[] hexToBytesChecked(String hexString) {
        int len = hexString.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Hex must be even");
        }
        return hexToBytes(hexString);
    }

    /**
     * Returns null for null input; each pair goes through Integer.parseInt, so a non-hex pair
     * throws NumberFormatException.
     */
    public static byte[] hexToBytesStrict(String hexString) {
        if (hexString == null) {
            return null;
        }
        int len = hexString.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Hex must be even");
        }
        int bytesLen = len >> 1;
        byte[] bytes = new byte[bytesLen];
        for (int i = 0; i < bytesLen; i++) {
            int idx = i << 1;
            String sub = hexString.substring(idx, idx + 2);
            bytes[i] = (byte) Integer.parseInt(sub, 16);
        }
        return bytes;
    }

    /**
     * Left-pads text with paddingChar up to length, or cuts it to its first length characters when
     * it is longer: ("42", '0', 5) gives "00042", and ("12345", '0', 3) gives "123". Null text or
     * a negative length gives null.
     */
    public static String padLeftTo(String text, char paddingChar, int length) {
        if (text == null || length < 0) {
            return null;
        }
        int diff = length - text.length();
        if (diff > 0) {
            return Strings.concat(repeatChar(paddingChar, diff), text);
        }
        return text.substring(0, length);
    }

    /**
     * Maps by ordinal, not by name, so the result depends on the declaration order of
     * ProductType3, and reordering or inserting constants there shifts the mapping. Ordinals past
     * 12 give null.
     */
    public static AccountingSubject toAccountingSubject(ProductType3 type) {
        if (type == null) {
            return null;
        }
        switch (type.ordinal()) {
            case 0:
                return AccountingSubject.PRODUCT;
            case 1:
                return AccountingSubject.EXCISABLE;
            case 2:
                return AccountingSubject.WORK;
            case 3:
                return AccountingSubject.SERVICE;
            case 4:
                return AccountingSubject.BET;
            case 5:
                return AccountingSubject.WIN_BET;
            case 6:
                return AccountingSubject.LOTTERY;
            case 7:
                return AccountingSubject.WIN_LOTTERY;
            case 8:
                return AccountingSubject.GRANTING;
            case 9:
                return AccountingSubject.PREPAYMENT;
            case 10:
                return AccountingSubject.REWARD;
            case 11:
                return AccountingSubject.COMPOUND;
            case 12:
                return AccountingSubject.OTHER;
            default:
                return null;
        }
    }

    /**
     * Also maps by ordinal, so the declaration order of TaxRate3 matters. Ordinals 3 and 6 both
     * give Tax_18, and ordinals past 6 give null.
     */
    public static TaxRate toTaxRate(TaxRate3 source) {
        if (source == null) {
            return null;
        }
        switch (source.ordinal()) {
            case 0:
                return TaxRate.WithoutTax;
            case 1:
                return TaxRate.Tax_0;
            case 2:
                return TaxRate.Tax_10;
            case 3:
                return TaxRate.Tax_18;
            case 4:
                return TaxRate.Tax_10_110;
            case 5:
                return TaxRate.Tax_18_118;
            case 6:
                return TaxRate.Tax_18;
            default:
                return null;
        }
    }

    /**
     * Converts two characters per byte with no length check: an odd trailing character is ignored,
     * so "abc" gives the single byte 0xAB.
     */
    public static byte[] hexToBytes(String hexString) {
        int bytesLen = hexString.length() >> 1;
        byte[] bytes = new byte[bytesLen];
        for (int i = 0; i < bytesLen; i++) {
            int idx = i << 1;
            String sub = hexString.substring(idx, idx + 2);
            bytes[i] = (byte) Integer.parseInt(sub, 16);
        }
        return bytes;
    }

    /**
     * Returns uppercase hex as chars, two per byte. The high digit comes from nibbleToHexChar and
     * the low digit is computed inline the same way, so 0x3F gives '3', 'F'.
     */
    public static char[] bytesToHexChars(byte[] byteBuffer) {
        char[] bufferAscii = new char[byteBuffer.length * 2];
        for (int i = 0; i < byteBuffer.length; i++) {
            int idx = i * 2;
            bufferAscii[idx] = (char) nibbleToHexChar(byteBuffer[i]);
            int low = (byte) (byteBuffer[i] & 15);
            low = low > 9 ? low + 65 - 10 : low + 48;
            bufferAscii[idx + 1] = (char) (byte) low;
        }
        return bufferAscii;
    }

    /** Same as bytesToHexN. */
    public static String bytesToHex(byte[] data, int len) {
        return bytesToHexN(data, len);
    }

    /**
     * Converts only the first len bytes of data to uppercase hex; len must not exceed data.length,
     * and len 0 gives "".
     */
    public static String bytesToHexN(byte[] data, int len) {
        byte[] buffer = new byte[len * 2];
        for (int i = 0; i < len; i++) {
            int idx = i * 2;
            buffer[idx] = nibbleToHexChar(data[i]);
            int low = (byte) (data[i] & 15);
            low = low > 9 ? low + 65 - 10 : low + 48;
            buffer[idx + 1] = (byte) low;
        }
        return new String(buffer);
    }

    /**
     * Null-safe uppercase conversion of the whole array: bits 4 to 7 give the first digit and bits
     * 0 to 3 the second, so 0xC5 gives "C5".
     */
    public static String bytesToHexAscii(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] buffer = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            int high = (byte) ((data[i] & 240) >> 4 & 15);
            int idx = i * 2;
            high = high > 9 ? high + 65 - 10 : high + 48;
            buffer[idx] = (byte) high;
            int low = (byte) (data[i] & 15);
            idx++;
            low = low > 9 ? low + 65 - 10 : low + 48;
            buffer[idx] = (byte) low;
        }
        return new String(buffer);
    }

    /**
     * Looks up each digit in "0123456789ABCDEF". Masking with 255 before >>> 4 keeps the index in
     * 0 to 15 for negative bytes, so -1 gives "FF".
     */
    public static String bytesToHexUpper(byte[] bytes) {
        String upper_hex_digits = "0123456789ABCDEF";
        char[] buffer = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 255;
            int idx = i * 2;
            buffer[idx] = upper_hex_digits.charAt(v >>> 4);
            buffer[idx + 1] = upper_hex_digits.charAt(v & 15);
        }
        return new String(buffer);
    }

    /**
     * Chooses a printer by the ordinal of DeviceDetector.detectDevice(): 1 gives a
     * WangPosPrinterDriver, and 2 to 5 give a PrinterFacade that receives detachCard. Any other
     * ordinal gives null, so callers must handle null, and reordering that enum changes the
     * choice.
     */
    public static PrinterCallback createDeviceAdapter(Context context, boolean detachCard) {
        int ordinal = DeviceDetector.detectDevice().ordinal();
        if (ordinal == 1) {
            return new WangPosPrinterDriver(context);
        }
        if (ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5) {
            return new PrinterFacade(context, detachCard);
        }
        return null;
    }

    /**
     * Concatenates the arrays in order, then zero-fills every input, so the caller's arrays are
     * blank afterwards: {1,2} and {3} give {1,2,3} and leave {0,0} and {0}. The copy is made
     * before the wipe, so result keeps the data.
     */
    public static byte[] concatAndWipe(byte[]... buffers) {
        int size = 0;
        for (byte[] buffer : buffers) {
            size += buffer.length;
        }
        byte[] result = new byte[size];
        int acc = 0;
        for (byte[] buffer2 : buffers) {
            for (byte b : buffer2) {
                result[acc] = b;
                acc++;
            }
        }
        for (byte[] buffer3 : buffers) {
            Arrays.fill(buffer3, (byte) 0);
        }
        return result;
    }

    /**
     * Same concatenation, but the inputs are left intact; a null element throws
     * NullPointerException at .length.
     */
    public static byte[] concatBytes(byte[]... buffers) {
        int size = 0;
        for (byte[] buffer : buffers) {
            size += buffer.length;
        }
        byte[] result = new byte[size];
        int acc = 0;
        for (byte[] buffer2 : buffers) {
            int length = buffer2.length;
            for (int i = 0; i < length; i++) {
                result[acc] = buffer2[i];
                acc++;
            }
        }
        return result;
    }

    /**
     * Keeps each key and turns its TerminalInfo2 into a To through EntryValueMapper wrapping fn.
     */
    public static <Key, To> Map<Key, To> transformMap(Map<Key, TerminalInfo2> map, Combiner<byte[], Key, To> fn) {
        ObservableStream stream = RxPlugins.streamOf(map.entrySet());
        CollectorSpec collector = CollectorFactory.toMap(entry -> ((Map.Entry) entry).getKey(), new EntryValueMapper(fn));
        return (Map) ((ReferencePipeline) stream).collect(collector);
    }

    /**
     * transactionEvent must be non-null because it is dereferenced. The card number is stored only
     * in masked form.
     */
    public static TransactionRequest toRequestData(TransactionResponse2 r, TransactionData5 transactionData, TransactionEvent transactionEvent) {
        TransactionRequest.Builder builder = new TransactionRequest.Builder();
        builder.transactionId = r.transactionId;
        builder.merchantId = r.merchantId;
        builder.terminalId = r.terminalId;
        builder.rrn = r.rrn;
        builder.authorizationCode = r.authCode;
        builder.responseCode = r.responseCode;
        builder.cardHolderName = r.cardHolderName;
        builder.maskedCardNumber = maskPan(r.cardNumber);
        builder.applicationId = r.applicationId;
        builder.applicationLabel = r.applicationLabel;
        builder.cardType = transactionData.cardMethod;
        builder.amount = r.amount;
        builder.currencyCode = transactionData.currencyCode;
        builder.operationDate = r.operationDate;
        // The local time stamp and zone offset come from the device clock, not from the response.
        builder.localDateTime = currentDateTimeStamp();
        builder.timezoneOffset = currentTimezoneOffset();
        builder.status = r.status;
        builder.batchNumber = r.batchNumber;
        builder.receiptNumber = r.receiptNumber;
        builder.slipText = r.receiptText;
        String eventComment = transactionEvent.comment;
        // A non-null event comment replaces the response's comment, even when it is empty.
        builder.comment = eventComment == null ? r.comment : eventComment;
        builder.deviceSerial = r.deviceSerial;
        builder.issuerName = r.issuerName;
        builder.paymentSystem = r.paymentSystem;
        builder.errorMessage = r.errorMessage;
        builder.hostResponse = r.hostResponse;
        builder.responseTime = r.responseTime;
        builder.cardInfo = r.cardInfo;
        return new TransactionRequest(builder, null);
    }

    /**
     * Formats the current time in the default zone as two-digit day, month and year, a dot, then
     * 24-hour hours, minutes and seconds separated by hyphens; Locale.ENGLISH keeps the digits
     * ASCII.
     */
    public static String currentDateTimeStamp() {
        return new SimpleDateFormat("dd-MM-yy.HH-mm-ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * Gives the default zone's offset at this moment, daylight saving included, as a sign and
     * HH:MM. For -19800000 ms, toHours truncates to -5, so the sign is "-" and the minutes are
     * |-330 - (-300)| = 30, giving "-05:30".
     */
    public static String currentTimezoneOffset() {
        int offsetMillis = TimeZone.getDefault().getOffset(new Date().getTime());
        long hours = TimeUnit.MILLISECONDS.toHours(offsetMillis);
        String sign = offsetMillis >= 0 ? "+" : "-";
        long hour = Math.abs(hours);
        long min = Math.abs(TimeUnit.MILLISECONDS.toMinutes(offsetMillis) - TimeUnit.HOURS.toMinutes(hours));
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        // The zero digit is fixed to '0', so the "#00" pattern pads with ASCII zeros whatever the
        // default locale.
        decimalFormatSymbols.setZeroDigit('0');
        DecimalFormat decimalFormat = new DecimalFormat("#00", decimalFormatSymbols);
        DecimalFormatSymbols decimalFormatSymbols2 = new DecimalFormatSymbols();
        decimalFormatSymbols2.setZeroDigit('0');
        return String.format("%s%s:%s", sign, decimalFormat.format(hour), new DecimalFormat("#00", decimalFormatSymbols2).format(min));
    }

    /**
     * Returns lowercase hex with one leading zero when the digit count is odd: 5 gives "05", and
     * 0x1ab gives "01ab". Negative values give eight digits.
     */
    public static String toEvenHex(int value) {
        String hexStr = Integer.toHexString(value);
        if (hexStr.length() % 2 != 0) {
            return "0" + hexStr;
        }
        return hexStr;
    }

    /**
     * Unlike hexToBytes, this pads an odd-length input on the right, so "abc" becomes "abc0" and
     * gives 0xAB, 0xC0.
     */
    public static byte[] hexToBytesPadded(String input) {
        String str = input;
        if (str.length() % 2 == 1) {
            str = Strings.concat(str, "0");
        }
        int len = str.length();
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < len; i++) {
            // Each odd index closes a pair. Values above 127 are shifted by -256 into the signed
            // byte range, so 0xC0 = 192 becomes -64.
            if (i % 2 == 1) {
                int byteInt = Integer.parseInt(str.substring(i - 1, i + 1), 16);
                if (byteInt <= 127) {
                    bytes[i / 2] = (byte) byteInt;
                } else {
                    bytes[i / 2] = (byte) (byteInt - 256);
                }
            }
        }
        return bytes;
    }

    /**
     * Keeps the entries of allLogs accepted by a RuleFilter built from rules and collects them
     * into a list.
     */
    public static List<DeviceState> filterByRules(List<DeviceState> allLogs, FilterRule[] rules) {
        ObservableStream stream = RxPlugins.streamOf(allLogs);
        RuleFilter filter = new RuleFilter(rules);
        ObservableStream filtered = ((ReferencePipeline) stream).filter(filter);
        CollectorSpec collector = CollectorFactory.toList();
        return (List) ((ReferencePipeline) filtered).collect(collector);
    }

    /**
     * Reads up to four bytes from offset as a big-endian value, and fewer when the array ends
     * sooner: {0x01,0x02,0x03} at offset 1 gives 0x0203 = 515. offset must be below buffer.length,
     * and four bytes with the top bit set give a negative int.
     */
    public static int readIntAt(byte[] buffer, int offset) {
        if (buffer.length < offset + 1) {
            throw new IllegalArgumentException("Illegal input values bytes null? false index: " + offset);
        }
        int result = 0;
        int end = Math.min(buffer.length - offset, 4) + offset;
        for (int i = offset; i < end; i++) {
            result = (result << 8) | (buffer[i] & 255);
        }
        return result;
    }

    /**
     * Returns the first element whose fn key equals needle, or null when none does; needle must be
     * non-null, since equals is called on it.
     */
    public static <T> T findByKey(List<T> from, Integer needle, Mapper<T, Integer> fn) {
        for (T result : from) {
            if (needle.equals(fn.map(result))) {
                return result;
            }
        }
        return null;
    }

    /**
     * Tests the first six TaxSystem constants in declaration order and returns the first whose
     * value shares a bit with needle. For example, needle 6 (binary 110) matches a value of 2 or
     * 4, but not 1. No overlap gives null, and needle must be non-null.
     */
    public static TaxSystem findFlagType(Integer needle) {
        TaxSystem[] flags = TaxSystem.values();
        for (int i = 0; i < 6; i++) {
            TaxSystem flag = flags[i];
            if ((needle.intValue() & flag.getValue().intValue()) != 0) {
                return flag;
            }
        }
        return null;
    }

    /** The trust manager that the decorator picks over the given default. */
    public static javax.net.ssl.X509TrustManager wrapTrustManager(javax.net.ssl.X509TrustManager manager, TrustManagerDecorator decorator) {
        return decorator.apply(manager);
    }

    /** The socket factory that the decorator picks over the given default. */
    public static javax.net.ssl.SSLSocketFactory wrapSocketFactory(javax.net.ssl.SSLSocketFactory factory, SocketFactoryDecorator decorator) {
        return decorator.apply(factory);
    }
}
