package app.ixrarex.payment;

public final class TextUtil {

    /**
     * A new builder that starts with the given text, for log lines put together piece by piece.
     */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
