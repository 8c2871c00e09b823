/*
 * Converts key types by ordinal in both directions: fromData turns a TerminalKeyType into a
 * LocalKeyType, and map turns a LocalKeyType into a TerminalKeyType. Both switches go by ordinal,
 * so reordering or inserting constants in either enum changes the mapping without a compile error.
 */
package ixrarex.payment;

public class TerminalKeyTypeMapper2 extends Converter6 {

    @Override
    public Object fromData(Object terminalKeyType) {
        LocalKeyType localKeyType;
        switch (((TerminalKeyType) terminalKeyType).ordinal()) {
            case 0:
                // TerminalKeyType ordinal 0 logs a warning and yields null instead of throwing, so
                // callers must handle a null result.
                Log2.warn("Unknown Terminal Key Type");
                localKeyType = null;
                break;
            case 1:
                localKeyType = LocalKeyType.TLK;
                break;
            case 2:
                localKeyType = LocalKeyType.TAK;
                break;
            case 3:
                localKeyType = LocalKeyType.TPK;
                break;
            case 4:
                localKeyType = LocalKeyType.TDK;
                break;
            case 5:
                localKeyType = LocalKeyType.TMPK;
                break;
            case 6:
                localKeyType = LocalKeyType.TMAK;
                break;
            case 7:
                localKeyType = LocalKeyType.TMDK;
                break;
            // Ordinals past 7 throw IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Wrong Terminal Key Type!");
        }
        return localKeyType;
    }

    @Override
    public Object map(Object keyType) {
        TerminalKeyType terminalKeyType;
        // A null argument fails at ordinal() with NullPointerException, before any branch runs.
        switch (((LocalKeyType) keyType).ordinal()) {
            case 0:
                terminalKeyType = TerminalKeyType.TLK;
                break;
            case 1:
                terminalKeyType = TerminalKeyType.TAK;
                break;
            case 2:
                terminalKeyType = TerminalKeyType.TPK;
                break;
            case 3:
                terminalKeyType = TerminalKeyType.TDK;
                break;
            case 4:
                terminalKeyType = TerminalKeyType.TMPK;
                break;
            // Ordinal 5 maps to TMDK and 6 to TMAK; LocalKeyType has no unknown case, so each
            // ordinal from 0 to 6 yields a value.
            case 5:
                terminalKeyType = TerminalKeyType.TMDK;
                break;
            case 6:
                terminalKeyType = TerminalKeyType.TMAK;
                break;
            default:
                throw new IllegalArgumentException("Wrong key type!");
        }
        return terminalKeyType;
    }
}
