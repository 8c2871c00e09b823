package ixrarex.payment;

/**
 * Converts between KeyType3 and TerminalKey by ordinal, so reordering either enum's constants
 * changes the mapping.
 */
public class TerminalKeyTypeMapper extends Converter6 {
    @Override
    public Object toKeyType(Object keyType) {
        // A KeyType3 ordinal outside 0 to 6 throws IllegalArgumentException; a non-KeyType3
        // argument throws ClassCastException.
        switch (((KeyType3) keyType).ordinal()) {
            case 0:
                return TerminalKey.TPK;

            case 1:
                return TerminalKey.TAK;

            case 2:
                return TerminalKey.TDK;

            case 3:
                return TerminalKey.TAMK;

            case 4:
                return TerminalKey.TDMK;

            case 5:
                return TerminalKey.TPMK;

            case 6:
                return TerminalKey.TLK;

        }

        throw new IllegalArgumentException("Wrong Terminal Key Type");
    }

    @Override
    public Object fromKeyType(Object keyType) {
        // A TerminalKey ordinal outside 0 to 6 throws IllegalArgumentException.
        switch (((TerminalKey) keyType).ordinal()) {
            case 0:
                return KeyType3.TPK;

            case 1:
                return KeyType3.TDK;

            case 2:
                return KeyType3.TAK;

            case 3:
                return KeyType3.TAMK;

            case 4:
                return KeyType3.TDMK;

            case 5:
                return KeyType3.TPMK;

            case 6:
                return KeyType3.TLK;

        }

        throw new IllegalArgumentException("Wrong Terminal Key Type");
    }
}
