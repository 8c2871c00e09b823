package ixrarex.payment;

/**
 * Gives the key's level type (KeyType) from the type the terminal names it by (TerminalKeyType):
 * the same key under the other enum's name, the master keys TMPK, TMAK and TMDK as TPMK, TAMK and
 * TDMK. The unknown terminal type is logged and gives null, as in TerminalKeyTypeMapper2.
 */
public class KeyLevelConverter extends NullSafeConverter {

    @Override
    public Object convert(Object source) {
        switch ((TerminalKeyType) source) {
            case TLK:
                return KeyType.TLK;
            case TAK:
                return KeyType.TAK;
            case TPK:
                return KeyType.TPK;
            case TDK:
                return KeyType.TDK;
            case TMPK:
                return KeyType.TPMK;
            case TMAK:
                return KeyType.TAMK;
            case TMDK:
                return KeyType.TDMK;
            default:
                Log2.warn("Unknown Terminal Key Type");
                return null;
        }
    }
}
