package ixrarex.payment;

public class C40ModeEncoder implements ResultListener7 {
    @Override
    public void onResult(EncoderContext context) {
        StringBuilder window = new StringBuilder();

        while (context.hasMore()) {
            char current = context.current();
            context.pos++;

            int written = encodeChar(current, window);

            int fullTriplets = (window.length() / 3) * 2;
            int leftoverWeight = context.length();
            int minRemaining = fullTriplets + leftoverWeight;

            context.updateSymbolInfo(minRemaining);
            int potential = context.lastSymbolInfo.capacity - minRemaining;

            if (!context.hasMore()) {
                StringBuilder fallbackWindow = new StringBuilder();
                int tripletRemainder = window.length() % 3;

                if (tripletRemainder == 2) {
                    if (potential < 2 || potential > 2) {
                        written = backtrack(context, window, fallbackWindow, written);
                    }
                }

                while ((window.length() % 3) == 1 && (written <= 3 && potential != 1 || written > 3)) {
                    written = backtrack(context, window, fallbackWindow, written);
                }
                break;
            }

            if (window.length() % 3 == 0) {
                int nextMode = EncodingModeSelector.lookAhead(context.msg, context.pos, getMode());
                if (nextMode != getMode()) {
                    context.newEncoding = nextMode;
                    break;
                }
            }
        }

        finish(context, window);
    }

    public final int backtrack(EncoderContext context, StringBuilder window, StringBuilder scratch, int written) {
        int lastIndex = window.length();
        window.delete(lastIndex - written, lastIndex);
        context.pos--;
        written = encodeChar(context.current(), scratch);
        context.lastSymbolInfo = null;
        return written;
    }

    public void finish(EncoderContext context, StringBuilder window) {
        int fullTriplets = (window.length() / 3) * 2;
        int remainder = window.length() % 3;
        int total = context.length() + fullTriplets;

        context.updateSymbolInfo(total);
        int slack = context.lastSymbolInfo.capacity - total;

        if (remainder == 2) {
            window.append('\0');
            while (window.length() >= 3) {
                encodeTriplet(context, window);
            }
            if (context.hasMore()) {
                context.codewords.append('\u00fe');
            }
        } else if (slack == 1 && remainder == 1) {
            while (window.length() >= 3) {
                encodeTriplet(context, window);
            }
            if (context.hasMore()) {
                context.codewords.append('\u00fe');
            }
            context.pos--;
        } else if (remainder == 0) {
            while (window.length() >= 3) {
                encodeTriplet(context, window);
            }
            if (slack > 0 || context.hasMore()) {
                context.codewords.append('\u00fe');
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }

        context.newEncoding = 0;
    }

    public int encodeChar(char c, StringBuilder sb) {
        char emit;
        int written = 1;
        if (c == ' ') {
            emit = 3;
        } else if (c >= '0' && c <= '9') {
            emit = (char) (c - 48 + 4);
        } else if (c >= 'A' && c <= 'Z') {
            emit = (char) (c - 65 + 14);
        } else if (c >= 0 && c <= 31) {
            sb.append('\0');
            emit = c;
            written = 2;
        } else if (c >= '!' && c <= '/') {
            sb.append('\u0001');
            emit = (char) (c - 33);
            written = 2;
        } else if (c >= ':' && c <= '@') {
            sb.append('\u0001');
            emit = (char) (c - 58 + 15);
            written = 2;
        } else if (c >= '[' && c <= '_') {
            sb.append('\u0001');
            emit = (char) (c - 91 + 22);
            written = 2;
        } else if (c >= '`' && c <= '\u007f') {
            sb.append('\u0002');
            emit = (char) (c - 96);
            written = 2;
        } else if (c >= '\u0080') {
            sb.append("\u0001\u001e");
            return encodeChar((char) (c - 128), sb) + 2;
        } else {
            throw new IllegalArgumentException("Illegal character: " + c);
        }

        sb.append(emit);
        return written;
    }

    public static void encodeTriplet(EncoderContext context, StringBuilder window) {
        int value = window.charAt(0) * 1600 + window.charAt(1) * 40 + window.charAt(2) + 1;
        char high = (char) (value / 256);
        char low = (char) (value % 256);
        String quadruplet = new String(new char[]{ high, low });
        context.codewords.append(quadruplet);
        window.delete(0, 3);
    }

    public int getMode() {
        return 1;
    }
}
