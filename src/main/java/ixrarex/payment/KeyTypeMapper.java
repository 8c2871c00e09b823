/*
 * Maps a KeyType7 to a TerminalKeyType by the constant's ordinal, so the mapping depends on
 * KeyType7's declaration order.
 */
package ixrarex.payment;

public class KeyTypeMapper implements ValueMapper {

    @Override
    public Object map(Object param) {
        // Ordinals 0 to 6 are covered; for example, ordinal 3 yields TMDK. A higher ordinal throws
        // IllegalArgumentException, and a non-KeyType7 input throws ClassCastException.
        switch (((KeyType7) param).ordinal()) {
            case 0:
                return TerminalKeyType.TLK;

            case 1:
                return TerminalKeyType.TMPK;

            case 2:
                return TerminalKeyType.TMAK;

            case 3:
                return TerminalKeyType.TMDK;

            case 4:
                return TerminalKeyType.TPK;

            case 5:
                return TerminalKeyType.TAK;

            case 6:
                return TerminalKeyType.TDK;

            default:
                throw new IllegalArgumentException("Unknown key type!");
        }
    }

}
