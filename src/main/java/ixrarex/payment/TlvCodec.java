/*
 * Encodes tag-to-value maps as concatenated TLV hex strings and parses such strings back into
 * StringPair tag and value lists. Every offset counts hex characters, two per byte. parseInto
 * reads a tag, a short or long form length and the value in turn, and encodeTlv writes the
 * matching length form.
 */
package ixrarex.payment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class TlvCodec {

    public interface TlvSink<Element> {
        void accept(Element element);
    }

    public static class ParsedValue<Value> {
        public final Value value;
        /**
         * Hex character position just past the parsed field.
         */
        public int offset;

        public ParsedValue(Value value, int offset) {
            this.value = value;
            this.offset = offset;
        }
    }

    public static String encodeMap(Map<String, String> map) {
        Collection<Map.Entry<String, String>> entries = map.entrySet();
        // An empty map yields null, not an empty string.
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : entries) {
            String tag = new StringPair(entry.getKey(), entry.getValue()).first;
            Map.Entry<String, String> entry2 = entry;
            String valueHex = new StringPair(entry2.getKey(), entry2.getValue()).second;
            sb.append(encodeTlv(tag, valueHex));
        }
        return sb.toString();
    }

    public static List<StringPair> parse(String str) throws ParseException {
        if (str == null) {
            return null;
        }
        List<StringPair> pairs = new ArrayList<>();
        parseInto(str, pairs::add);
        return pairs;
    }

    public static void parseInto(String str, TlvSink<StringPair> sink) throws ParseException {
        int offset = 0;
        try {
            // Stops once fewer than two characters remain, so a single trailing character is
            // ignored.
            while (offset < str.length() - 1) {
                byte current = readByteAt(offset, str);
                int tagLength = offset + 2;
                ParsedValue<String> tag;
                // Low five bits all set mean more tag bytes follow, read while bit 7 is set. In
                // "9F3704", 0x9F continues and 0x37 ends it, giving tag "9F37" and offset 4.
                if ((current & 31) == 31) {
                    do {
                        current = readByteAt(tagLength, str);
                        tagLength += 2;
                    }
                    while ((current & 128) != 0);
                    tag = new ParsedValue<>(str.substring(offset, tagLength), tagLength);
                } else {
                    tag = new ParsedValue<>(str.substring(offset, tagLength), tagLength);
                }
                int lengthPos = tag.offset;
                current = readByteAt(lengthPos, str);
                ParsedValue<Integer> length;
                if ((current & 128) == 0) {
                    length = new ParsedValue<>((current & 0xFF) * 2, lengthPos + 2);
                } else {
                    // In long form the low bits count the length bytes that follow: "8190" gives
                    // one length byte, 0x90 = 144 bytes, so 288 hex characters.
                    int lengthCount = (current & 0xFF) - 128;
                    lengthPos += 2;
                    int valueStart = lengthCount * 2 + lengthPos;
                    int valueLength = Integer.parseInt(str.substring(lengthPos, valueStart), 16);
                    length = new ParsedValue<>(valueLength * 2, valueStart);
                }
                // offset moves past the value before the substring is taken, so a value that runs
                // off the end is reported at that computed end.
                offset = length.value + length.offset;
                String tagValue = str.substring(length.offset, offset);
                sink.accept(new StringPair(tag.value, tagValue));
            }
        } catch (Exception ex) {
            // Every failure, including a ParseException from readByteAt, is rethrown with the
            // loop's offset instead of its own.
            throw new ParseException(ex.getMessage(), offset);
        }
    }

    public static String encodeTlv(String str, String valueHex) {
        StringBuilder result = new StringBuilder();
        long valueByteLength;
        String lengthHex;
        if (valueHex.length() % 2 != 0) {
            valueHex = Strings.concat("0", valueHex);
        }
        valueByteLength = valueHex.length() / 2;
        // Short form is one length byte in Long.toHexString's lowercase, so 5 bytes give "05" and
        // 127 gives "7f".
        if (valueByteLength < 128L) {
            result.append(str);
            lengthHex = Long.toHexString(valueByteLength);
            lengthHex = padLeft(lengthHex, 2, '0');
        } else {
            lengthHex = HexUtils2.toPaddedHex(valueByteLength);
            // The long form prefix is 128 plus the number of length bytes; if toPaddedHex returns
            // "C8" for 200 bytes, the prefix is 129, written "81".
            int lengthLen = 128 + lengthHex.length() / 2;
            result.append(str);
            result.append(Long.toHexString(lengthLen));
            lengthHex = lengthHex.toUpperCase();
        }
        return Strings.appendTwo(result, lengthHex, valueHex);
    }

    public static String padLeft(String str, int i, char c) {
        if (i < 0) {
            throw new IllegalArgumentException("Length can't be negative");
        }
        // A string longer than i is cut to its first i characters rather than padded.
        if (i - str.length() < 0) {
            return str.substring(0, i);
        }
        return HexUtils2.repeatChar(c, i - str.length()).concat(str);
    }

    public static byte readByteAt(int index, String string) throws ParseException {
        if (string.length() < index + 1) {
            throw new ParseException("Wrong data format", index);
        }
        // A single character left at index raises the odd-hex error. Non-hex digits throw
        // NumberFormatException instead, and values above 0x7F come back negative, which is why
        // length decoding masks with 0xFF.
        if (string.length() < index + 2) {
            throw new ParseException("Hex value can't be odd", index);
        }
        return (byte) Integer.parseInt(string.substring(index, index + 2), 16);
    }
}
