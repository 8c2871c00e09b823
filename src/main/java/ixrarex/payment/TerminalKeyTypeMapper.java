/*
 * Converts terminal key types in both directions, each by a switch on the input's ordinal: map
 * turns a KeyType3 into a KeyType, and fromData turns a KeyType into a KeyType3.
 */
package ixrarex.payment;

/**
 * Converts between KeyType3 and KeyType by ordinal, so reordering either enum's constants
 * changes the mapping.
 */
public class TerminalKeyTypeMapper extends Converter6 {
    @Override
    public Object map(Object keyType) {
        // A null argument fails with NullPointerException and a non-KeyType3 argument with
        // ClassCastException; an ordinal above 6 falls out of the switch to the
        // IllegalArgumentException below.
        switch (((KeyType3) keyType).ordinal()) {
            case 0:
                return KeyType.TPK;

            case 1:
                return KeyType.TAK;

            case 2:
                return KeyType.TDK;

            case 3:
                return KeyType.TAMK;

            case 4:
                return KeyType.TDMK;

            case 5:
                return KeyType.TPMK;

            case 6:
                return KeyType.TLK;

        }

        throw new IllegalArgumentException("Wrong Terminal Key Type");
    }

    @Override
    public Object fromData(Object keyType) {
        // A KeyType ordinal outside 0 to 6 throws IllegalArgumentException.
        switch (((KeyType) keyType).ordinal()) {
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
