/*
 * Acts on a stored card transaction from history. The constructor maps the stored type code to a
 * CardOperationType, and execute registers the presenter as the session state and creates the
 * printer listener. dispatchEvent then turns OperationKind2 events into repeat, report, Z-report
 * or fiscal jobs on a FiscalPrinterPresenter queue. Call execute before dispatchEvent, or the jobs
 * are handed a null printer.
 */
package ixrarex.payment;

import java.util.List;

public class CardTransaction extends BaseTransactionPresenter<HistoryRequest> {

    public final List<TransactionRequest3> cartItems;
    /**
     * Stored transaction details from the request; dispatchEvent reads its fields for each job it
     * builds.
     */
    public final DeviceState transaction2;
    public final FiscalPrinterPresenter queue;
    /**
     * Null until execute runs; each queued task and the fiscal transaction receive it.
     */
    public PrinterContract printer;

    public CardTransaction(ActivityContext hostActivity, NavigationRouter router, HistoryRequest request) {
        super(hostActivity, router, request);
        this.transaction2 = request.source;
        this.cartItems = request.items;
        // Queue that runs the print jobs, given a ValueSupplier9 bound to this presenter.
        this.queue = new FiscalPrinterPresenter(router, new ValueSupplier9(this));
        CardOperationType operationType;
        // Maps by TransactionType2 ordinal: 1 payment, 2 expense, 3 to 5 refund, 6 expense refund,
        // 7 cancel, and 0 or any other ordinal unknown.
        switch (DialogUtils.findEnumByCodeOrDefault(this.transaction2.typeCode, TransactionType2.class).ordinal()) {
            case 1:
                operationType = CardOperationType.PAYMENT;
                break;
            case 2:
                operationType = CardOperationType.EXPENSE;
                break;
            case 3:
            case 4:
            case 5:
                operationType = CardOperationType.REFUND;
                break;
            case 6:
                operationType = CardOperationType.EXPENSE_REFUND;
                break;
            case 7:
                operationType = CardOperationType.CANCEL;
                break;
            default:
                operationType = CardOperationType.UNKNOWN;
                break;
        }
        this.transaction = operationType;
    }

    @Override
    public void execute() {
        // Makes this presenter the session's current state.
        this.activity.getSessionApp().sessionState = this;
        this.printer = new HistoryPrintListener(this.queue, this);
    }

    public final void dispatchEvent(OperationKind2 op) {
        // Only event ordinals 12 to 15 start work; all others are ignored.
        switch (op.ordinal()) {
            case 12:
                // Builds a TransactionInfo from the stored details with no extra, and a
                // TransactionRecord3 named by its code with a freshly built receipt category.
                DeviceState transaction = this.transaction2;
                TransactionInfo.Builder infoBuilder = new TransactionInfo.Builder();
                infoBuilder.name = transaction.name;
                infoBuilder.code = transaction.code;
                infoBuilder.type = transaction.type;
                infoBuilder.extra = null;
                infoBuilder.note = transaction.note;
                infoBuilder.date = transaction.date;
                TransactionInfo transactionInfo = infoBuilder.build();

                TransactionRecord3.Builder recordBuilder = new TransactionRecord3.Builder();
                recordBuilder.name = transactionInfo.code;
                recordBuilder.category = new ReceiptBuilder2().build();
                TransactionRecord3 data = new TransactionRecord3(recordBuilder);

                // operationKind is set before enqueueing, so the queue already holds the
                // operation when the task is added.
                this.queue.operationKind = OperationKind2.REPEAT_TRANSACTION;
                this.queue.enqueue(new RepeatTransactionTask(this.queue, this.printer, data, transactionInfo));
                break;
            case 13:
                // The report task is enqueued without changing operationKind.
                this.queue.enqueue(new ReportRunnable(this.queue, this.printer));
                break;
            case 14:
                // As in the repeat case, the kind is set before the Z report task is queued.
                this.queue.operationKind = OperationKind2.Z_REPORT;
                this.queue.enqueue(new ZReportTask(this.queue, this.printer));
                break;
            case 15:
                // Rebuilds the terminal response from the stored details (operation type, cart
                // items, authorization code, RRN, receipt number, tag and additional data), then
                // starts a fiscal transaction on the queue.
                DeviceState details = this.transaction2;
                PaymentMethod paymentType = PaymentUtils.toPaymentType(details.paymentMethod);
                ItemSequence itemSequence = new ItemSequence(this.cartItems, this.requestId, 0L, 1, details.receiptNumber, this.listener);
                ResponseData.Builder transactionData = new ResponseData.Builder();
                transactionData.operationType = this.transaction;
                transactionData.items = itemSequence;
                transactionData.authorizationCode = details.authCode;
                transactionData.referenceNumber = details.rrn;
                transactionData.receiptNumber = details.receiptNumber;
                CommunicationConfig.Builder communicationConfig = new CommunicationConfig.Builder();
                Config2.Builder configBuilder = new Config2.Builder();
                configBuilder.tag = details.tag;
                communicationConfig.config = configBuilder.build();
                communicationConfig.additionalData = details.additionalData;
                transactionData.communication = communicationConfig.build();
                // Marks the response as cash only when the stored payment method maps to CASH.
                transactionData.cash = paymentType == PaymentMethod.CASH;
                this.queue.startFiscalTransaction(this.printer, new ResponseData(transactionData));
                break;
            default:
                break;
        }
    }
}
