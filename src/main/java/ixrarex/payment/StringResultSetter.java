/*
 * Consumer that stores each string it accepts as the terminal limit name of one EmvSession.
 */
package ixrarex.payment;

public final class StringResultSetter implements ChainableConsumer {
    public final EmvSession target;

    @Override
    final public void accept(Object input) {
        // Input must be a String or null; any other type throws ClassCastException.
        String terminalLimitName = (String) input;
        EmvSession session = target;
        session.terminalLimitName = terminalLimitName;
    }

    public StringResultSetter(EmvSession target) {
        this.target = target;
    }
}
