package ixrarex.payment;

public final class Pdf417TextEncoder extends C40ModeEncoder {

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }

        int low;
        if (c >= '0' && c <= '9') {
            low = c - '0' + 4;
            sb.append((char) low);
            return 1;
        }

        if (c >= 'a' && c <= 'z') {
            low = c - 'a' + 14;
            sb.append((char) low);
            return 1;
        }

        if (c < ' ') {
            sb.append('\0');
            sb.append(c);
            return 2;
        }
        if (c >= '!' && c <= '/') {
            sb.append('\1');
            sb.append((char) (c - '!'));
            return 2;
        }
        if (c >= ':' && c <= '@') {
            sb.append('\1');
            sb.append((char) (c - ':' + 15));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            sb.append('\1');
            sb.append((char) (c - '[' + 22));
            return 2;
        }
        if (c == '`') {
            sb.append('\2');
            sb.append((char) (c - '`'));
            return 2;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append('\2');
            sb.append((char) (c - 'A' + 1));
            return 2;
        }
        if (c >= '{' && c <= 127) {
            sb.append('\2');
            sb.append((char) (c - '{' + 27));
            return 2;
        }
        if (c < 128) {
            throw new IllegalArgumentException("Illegal character: " + c);
        }

        sb.append("\u0001\u001e");

        // values above 127 are encoded through their lower 7 bits, after Shift 2 and Upper Shift
        return 2 + encodeChar((char) (c - 128), sb);

    }

}
