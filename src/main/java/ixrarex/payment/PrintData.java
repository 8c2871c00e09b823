package ixrarex.payment;

/**
 * A template print asked for by an outside command; commandId names that command.
 */
public class PrintData implements PrinterInputData {
    public final String commandId;

    public PrintData(String commandId) {
        this.commandId = commandId;
    }
}
