/*
 * Pairs a ReaderModel2 reader type with a free-text info string; getValue exposes only the type's
 * code, and toString prints both fields.
 */
package ixrarex.payment;

public class CardReaderTypeToUse {
    public final ReaderModel2 type;
    public final String info;

    public CardReaderTypeToUse(ReaderModel2 type, String info) {
        this.type = type;
        this.info = info;
    }

    /** The reader type's code, as it is stored (ConfigInterceptor parses it back). */
    public String getValue() {
        // With type null this returns null instead of throwing.
        return type != null ? type.code : null;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CardReaderTypeToUse{");
        sb.append("type=").append(type);
        sb.append(", info='").append(info).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
