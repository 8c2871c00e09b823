/*
 * Singleton Mapper that turns a UiTerminalKey into TerminalKeyTypeMapper2's result for the key's
 * type; input of any other type throws ClassCastException.
 */
package ixrarex.payment;

public final class UiToResultMapper implements Mapper {

    public static final UiToResultMapper INSTANCE = new UiToResultMapper();

    @Override
    public final Object map(Object input) {
        UiTerminalKey key = (UiTerminalKey) input;
        TerminalKeyTypeMapper2 mapper = new TerminalKeyTypeMapper2();
        return mapper.toResult(key.getType());
    }
}
