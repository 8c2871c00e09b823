package ixrarex.payment;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Card data representation.
 */
public class CommonCardData {

    public String rawPan;
    public String serviceCode;

    /**
     * Serialized TLV data.
     */
    public String tlv;

    public String maskedPan;

    /**
     * Last 4 digits of the card PAN.
     */
    public String last4;

    public String expiryDate;
    public String expiryMonthYear;

    /**
     * Detected payment system.
     */
    public PaymentSystem brand;

    /**
     * Configuration to display mask part of card PAN.
     */
    public final PanMaskConfig maskConfig;

    /**
     * Card number ranges used to detect the payment system.
     */
    public final List<BinRangeData> ranges;



    //region Member methods

    /**
     * Sets a PAN value.
     * Touches masked PAN and last 4 fields.
     * Recomputes payment system brand.
     * @param value a value to compute other field values.
     */
    public void applyPan(String value) {
        // Every uppercase F is removed before masking, while a lowercase f is kept. A null value
        // throws NullPointerException here.
        value = value.replaceAll("F", "");
        String masked;
        if (value == null) {
            masked = null;
        } else {
            // Negative visible counts are rejected. Without a config, the first 6 and last 4
            // characters stay visible.
            if (this.maskConfig != null && (this.maskConfig.leftMaskVisible < 0 || this.maskConfig.rightMaskVisible < 0)) {
                throw new IllegalArgumentException("Wrong parameters");
            }//if
            int prefix = this.maskConfig != null ? this.maskConfig.leftMaskVisible : 6;
            int suffix = this.maskConfig != null ? this.maskConfig.rightMaskVisible : 4;
            int visible = prefix + suffix;
            // If the value is too short to hide anything, it is stored unmasked.
            if (value.length() <= visible) {
                masked = value;
            } else {
                char[] stars = new char[value.length() - visible];
                Arrays.fill(stars, '*');
                // For example, 16 digits with 6 and 4 visible give the first 6 digits, then 6
                // stars, then the last 4 digits.
                masked = String.format("%s%s%s", value.substring(0, prefix), new String(stars), value.substring(value.length() - suffix));
            }//if else
        }//if else
        this.maskedPan = masked;
        // The previous last4 is kept when the value has fewer than 4 characters.
        this.last4 = value.length() >= 4 ? value.substring(value.length() - 4) : this.last4;
        PaymentSystem brand = null;
        if (this.ranges != null) {
            // The value must be all digits or NumberFormatException is thrown. BigInteger is used
            // because a 19-digit card number can exceed the long range.
            BigInteger integer = new BigInteger(value);
            // The first matching range wins and both bounds are inclusive. Ranges missing either
            // bound are skipped. Bounds are compared as whole numbers against the full card
            // number, so they only match when given at that full length.
            for (BinRangeData range : this.ranges) {
                if (range.endRange != null && range.startRange != null) {
                    if (integer.compareTo(new BigInteger(range.startRange)) >= 0 && integer.compareTo(new BigInteger(range.endRange)) <= 0) {
                        brand = range.paymentSystem;
                        break;
                    }//if
                }//if
            }//for
        }//if
        // The brand is reset to null when nothing matches or when ranges is null.
        this.brand = brand;
    }//applyPan

    /**
     * Sets the PAN and expiry date
     * from Track 2 data.
     * @param value a piece of Track 2 data to be parsed.
     */
    public void parseTrack2(String value) {
        Pattern cardPattern = Track2Parser.CARD_PATTERN;
        Track2Parser.Track2Data data = null;
        if (value != null) {
            // find() accepts surrounding text, and only the first match is used.
            Matcher matcher = Track2Parser.TRACK2_PATTERN.matcher(value);
            if (matcher.find()) {
                int groupCount = matcher.groupCount();
                String pan = matcher.group(1);
                String expiry = matcher.group(2);
                String third = matcher.group(3);
                // Group 4 is read only when the pattern declares more than three groups.
                String fourth = groupCount > 3 ? matcher.group(4) : null;
                data = new Track2Parser.Track2Data(pan, expiry, third, fourth, null);
            }//if
        }//if
        // The fields stay unchanged when the value is null or does not match the pattern.
        if (data != null) {
            DialogUtils.consumeIfPresent(this::applyPan, data.pan);
            DialogUtils.consumeIfPresent(this::setExpiry, data.expiry);
        }//if
    }//parseTrack2

    public void setExpirationDate(String value) { setExpiry(value); }

    /**
     * Sets an expiry date data.
     * @param value a value to be parsed.
     */
    public void setExpiry(String value) {
        String f = value;
        // Only the first four characters are used, and their two halves are swapped around a
        // slash: "WXYZ" becomes "YZ/WX". Shorter values are stored as given.
        if (f != null && f.length() > 4) {
            f = f.substring(0, 4);
        }//if
        if (f != null && f.length() == 4) {
            f = f.substring(2, 4) + "/" + f.substring(0, 2);
        }//if
        this.expiryMonthYear = f;
    }//setExpiry

    /**
     * Captures a value from the {@code map}
     * by the given {@code key}
     * to apply to the given {@code consumer}.
     * @param map a map to get a value to be consumed.
     * @param key a key to get a value from the map to be consumed.
     * @param consumer a consumer of the value captured from a map.
     */
    public <Key> void acceptIfPresent(
            Map<Key,?> map,
            Key key,
            Consumer2<String> consumer) {
        // A null map throws. Null values and strings that hasContent rejects are never passed to
        // the consumer.
        final Object value = map.get(key);
        if (value != null) {
            final String string = value.toString();
            if (DialogUtils.hasContent(string)) {
                consumer.accept(string);
            }//if
        }//if
    }//acceptIfPresent

    //endregion



    /**
     * Initializes a new instance of the {@link CommonCardData} class.
     * @param ranges payment system ranges database.
     * @param maskConfig configuration to show mask part of a card number.
     */
    public CommonCardData(List<BinRangeData> ranges, PanMaskConfig maskConfig) {
        super();
        this.maskConfig = maskConfig;
        this.ranges = ranges;
    }//CommonCardData(List<BinRangeData> ranges, PanMaskConfig maskConfig)

    /**
     * Decodes the given string into US-ASCII text.
     * @param data a data to be decoded.
     * @return decoded string.
     */
    public String decodeBase64(String data) {
        // Returns an empty string, never null, for null input. US-ASCII is a charset every Java
        // platform must support, so the catch is not expected to run.
        String base64 = "";
        if (data != null) {
            try {
                base64 = new String(EncodingUtils.decode(data), "us-ascii");
            } catch (UnsupportedEncodingException e) {
                Log2.log(e);
            }
        }//if
        return base64;
    }//decodeBase64

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Only tlv is printed, so the card number fields stay out of logs that use this text.
        final StringBuilder sb = Strings.newBuilder("CommonCardData{tlv='");
        sb.append(tlv).append('\'');
        sb.append('}');
        return sb.toString();
    }


}//class CommonCardData
