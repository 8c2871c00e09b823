package ixrarex.payment;

/**
 * Turns the hex text of a tag's value (two hex digits a byte, as the reader reports tags) into the
 * characters those bytes stand for, e.g. "56495341" gives "VISA". Text that is not whole hex
 * bytes is returned as it is.
 */
public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return hex;
        }
        StringBuilder text = new StringBuilder(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            int high = Character.digit(hex.charAt(i), 16);
            int low = Character.digit(hex.charAt(i + 1), 16);
            if (high < 0 || low < 0) {
                return hex;
            }
            text.append((char) (high << 4 | low));
        }
        return text.toString();
    }
}
