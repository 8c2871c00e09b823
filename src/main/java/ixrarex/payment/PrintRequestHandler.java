/*
 * Handles print requests: picks the printer-session call that matches the session store's printing
 * type, feeds it the external printer data kept in the store's transaction values, and reports
 * back through a result handler wrapping the request's listener. canAccept filters requests by
 * type before addItem runs, and addItem keeps a running call count that two document converters
 * receive.
 */
package ixrarex.payment;

/**
 * Обработчик запросов на печать: по типу печати выбирает нужный вызов принтера.
 */
public class PrintRequestHandler implements PaymentListener3 {

    public final AppContext printContext;

    public final SessionStore dataProvider;

    /**
     * Starts at -1 so the first addItem makes it 0 and each later call adds 1; only cases 12 and
     * 15 pass it on to their converters.
     */
    public int count = -1;

    public PrintRequestHandler(AppContext printContext, SessionStore dataProvider) {
        this.printContext = printContext;
        this.dataProvider = dataProvider;
    }

    @Override
    public boolean canAccept(TransactionListener5 request) {
        return request instanceof PrinterContract;
    }

    @Override
    public void addItem(EventListener3 request) {
        // A request that is not a ProcessingListener throws ClassCastException here.
        ProcessingListener listener = (ProcessingListener) request;
        count = count < 0 ? 0 : count + 1;

        // The value may be absent; only branches that consume it check for null, so cases 1 and 4
        // work without it.
        PrinterInputData externalData = (PrinterInputData) dataProvider.transactionValues.get("printerInputData");
        // info is used only by case 12.
        TransactionInfo info = dataProvider.getPrinterInformationData();

        dataProvider.getPrintingType();
        // выбор по порядковому номеру типа печати
        switch (dataProvider.getPrintingType().ordinal()) {
            // Branches follow the ordinal, so reordering the printing type's constants silently
            // changes which printer call runs.
            case 0:
                // Each data-using branch checks for null before casting, so a missing value fails
                // with IllegalArgumentException instead of null being passed to the printer.
                requireExternalData(externalData);

                // The cast assumes the stored data matches the printing type; a mismatch throws
                // ClassCastException.
                CorrectionData tSlip = (CorrectionData) externalData;
                printContext.readerOutput.session.printFiscal(new PrintResultHandler(listener), tSlip);

                break;
            case 12:
                requireExternalData(externalData);

                TransactionModel zSlip = new ResponseMapper8(count)
                        .convert((TransactionRecord3) externalData);
                printContext.readerOutput.session.printFiscalDocument(new PrintResultHandler(listener), zSlip, info);
                break;
            // Cases 4 and 1 need no stored data and differ only in which last receipt is
            // requested: the last successful one or the last formed one.
            case 4:
                printContext.readerOutput.session.sendLastFiscalReceipt(new PrintResultHandler(listener),
                        LastReceiptType.LAST_SUCCESSFUL_FISCAL_RECEIPT);
                break;
            case 1:
                printContext.readerOutput.session.sendLastFiscalReceipt(new PrintResultHandler(listener),
                        LastReceiptType.LAST_FORMED_FISCAL_RECEIPT);
                break;
            case 2:
                requireExternalData(externalData);

                PaymentDetails aSlip = (PaymentDetails) externalData;
                // The slip's details are copied into a builder's config, and the builder then
                // constructs the template reader.
                ConfiguredBase.Builder configuredBuilder = new ConfiguredBase.Builder();
                configuredBuilder.config = aSlip.details;
                ConfiguredBase reader = new ConfiguredBase(configuredBuilder);
                printContext.readerOutput.session.printTemplate(new PrintResultHandler(listener), reader);
                break;
            // Cases 7 and 6 build the terminal config the same way and differ only in printing a
            // receipt versus a duplicate.
            case 7:
                requireExternalData(externalData);

                ErrorInfo2 rSlip = (ErrorInfo2) externalData;
                TerminalConfig5.Builder terminalConfgBuilder = new TerminalConfig5.Builder();
                terminalConfgBuilder.config = rSlip.config;
                TerminalConfig5 printerTerminalReader = new TerminalConfig5(terminalConfgBuilder);
                printContext.readerOutput.session.printReceipt(new PrintResultHandler(listener),
                        printerTerminalReader);
                break;
            case 6:
                requireExternalData(externalData);

                ErrorInfo2 dSlip = (ErrorInfo2) externalData;
                TerminalConfig5.Builder terminalConfigBuilder = new TerminalConfig5.Builder();
                terminalConfigBuilder.config = dSlip.config;
                TerminalConfig5 printerTerminalReader2 = new TerminalConfig5(terminalConfigBuilder);
                printContext.readerOutput.session.printDuplicate(new PrintResultHandler(listener), printerTerminalReader2);
                break;
            case 11:
                requireExternalData(externalData);
                ReservedStubData data = (ReservedStubData) externalData;
                throw null;
            case 15:
                requireExternalData(externalData);

                // Ticket conversion gets the store's repeat-from-cache flag along with the call
                // count.
                TransactionRecord ticket = new TransactionConverter6(count, dataProvider.isRepeatPrintOperationFromCache())
                        .map((ResponseData) externalData);
                printContext.readerOutput.session.printTicket(new PrintResultHandler(listener), ticket);
                break;
            // Any ordinal not listed above, for example 3, is rejected.
            default:
                throw new IllegalArgumentException("Impossible printing type");
        }
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Shared precondition for every branch that consumes external data.
     */
    public final void requireExternalData(PrinterInputData externalData) {
        if (externalData == null) throw new IllegalArgumentException("ExternalData == null");
    }
}
