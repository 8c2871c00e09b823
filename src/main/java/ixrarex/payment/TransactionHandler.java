package ixrarex.payment;

import java.util.UUID;

/**
 * Prints the card slips of one operation: builds each copy from the slip template and hands it to
 * the printer as a template print, answered to the listener. The first copy is the cashier's; the
 * next print after it makes the customer's.
 */
public class TransactionHandler {
    public final FiscalPrinterPresenter printContext;
    public final PrinterContract listener;
    public final SlipBuilder slipBuilder;
    /** The copy printed last: its command id and whose copy it is. */
    public SlipCommand command;
    /** The operation whose slip was printed last. */
    public TransactionData5 printed;

    public TransactionHandler(FiscalPrinterPresenter printContext, PrinterContract listener, SlipBuilder slipBuilder) {
        this.printContext = printContext;
        this.listener = listener;
        this.slipBuilder = slipBuilder;
    }

    /** The next copy of an approved operation's slip. */
    public void print(TransactionData5 data, TerminalConfig3 config) throws CardOperationException {
        printSlip(data, ApprovalStatus.APPROVED, nextRole(), ResultDialogType.SUCCESSFUL_DIALOG);
    }

    /**
     * The next copy of the slip printed last (the customer's once the cashier confirmed theirs),
     * asked for with the app's settings and terminal of the moment.
     */
    public void print(AppState settings, TerminalConfig3 terminal) throws CardOperationException {
        print(printed, terminal);
    }

    /** The cashier's copy of an approved operation's slip. */
    public void approveWithCashier(TransactionData5 data, ProgressHolder repository) throws CardOperationException {
        printSlip(data, ApprovalStatus.APPROVED, OperatorRole.CASHIER, ResultDialogType.SUCCESSFUL_DIALOG);
    }

    /** The next copy of a declined operation's slip, in the same copy order as an approved one. */
    public void declineTransaction(TransactionData5 data, Object slipTemplate) throws TemplateException {
        printSlip(data, ApprovalStatus.REFUSED, nextRole(), ResultDialogType.ERROR_DIALOG);
    }

    /** Whose copy comes next: the customer's after the cashier's, else the cashier's. */
    private OperatorRole nextRole() {
        return command != null && command.role == OperatorRole.CASHIER ? OperatorRole.CUSTOMER : OperatorRole.CASHIER;
    }

    public void printSlip(TransactionData5 data, ApprovalStatus status, OperatorRole role, ResultDialogType mode)
            throws TemplateException {
        String commandId = UUID.randomUUID().toString();
        PaymentDetails slip = slipBuilder.buildSlip(data, status, role, commandId, data.hashCode());
        if (slip == null) {
            throw new TemplateException();
        }
        command = new SlipCommand(commandId, role);
        printed = data;
        printContext.startTemplatePrint(listener, slip, mode);
    }

    /** A printed copy: the id its template print runs under, and whose copy it is. */
    public static final class SlipCommand {
        public final String id;
        public final String commandId;
        public final OperatorRole role;

        public SlipCommand(String id, OperatorRole role) {
            this.id = id;
            this.commandId = id;
            this.role = role;
        }
    }
}
