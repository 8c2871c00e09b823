/*
 * Fiscal print handler that turns each report or receipt request into a FiscalReceipt carrying one
 * cashier tag and sends it through the manager, then reacts to the printer's step responses. Each
 * entry method first stores the callback, the FiscalOperationType and the request object in
 * inherited fields, which the step handlers and onFailure read later. Steps 2, 3 and 9 check the
 * response with the FiscalResponseChecker. On success they end the print, hand off to a
 * FiscalDocumentProcessor, or do nothing (step 9); failures go to reportFiscalResult. Steps 1, 4
 * and 8 complete without a check, and steps 5, 6 and 7 throw.
 */
package ixrarex.payment;

import java.util.ArrayList;

public class OperationResponseHandler extends AbstractFiscalPrintHandler {

    /**
     * Shared by every step that branches on success: steps 2, 3 and 9.
     */
    public final FiscalResponseChecker validator = new FiscalResponseChecker();

    public OperationResponseHandler(FiscalPrintSession context) {
        super(context);
    }

    /**
     * Reports only when an entry method has already stored a callback; otherwise the throwable
     * goes no further. The callback is cast to FiscalCallbacks, so a Marker15 of any other type
     * throws ClassCastException. The error kind is always UNKNOWN, and the message is the
     * throwable's message, which may be null.
     */
    @Override
    public void onFailure(Throwable throwable) {
        Marker15 callback = this.callback;
        if (callback != null) {
            String message = throwable.getMessage();
            FiscalException result =
                    new FiscalException(message, FiscalPrinterError.UNKNOWN);
            FiscalOperationType printRequest = this.printRequest;
            ((FiscalCallbacks) callback).onFiscalResult(result, printRequest);
        }
    }

    /**
     * Starts an XReport operation for the report's cashier. Callback, type and request are stored
     * before the request is sent, so any response or failure that follows can read them.
     */
    @Override
    public void onCancelResult(
            Marker15 callback,
            XReport result
    ) {
        this.callback = callback;
        printRequest = FiscalOperationType.XReport;
        listener = result;

        String cashier = result.cashier;
        ArrayList<FiscalTag> tags = new ArrayList<>();
        // The document carries exactly one attachment: a tag numbered 1021 whose value is the
        // cashier string.
        tags.add(new FiscalTag(1021, cashier));
        FiscalDocument group = new FiscalDocument();
        group.setAttachments(tags);
        FiscalRequest container = new FiscalRequest();
        container.setDocument(group);
        FiscalReceipt request = new FiscalReceipt();
        request.setRequest(container);
        // The handler passes itself, so the printer's responses come back to the onStep methods of
        // this object.
        manager.requestAll(request, this);
    }

    /**
     * Same request shape as the XReport entry, with the operation type RepeatLast.
     */
    @Override
    public void onShiftReport(
            Marker15 callback,
            RepeatLastRequest result
    ) {
        this.callback = callback;
        printRequest = FiscalOperationType.RepeatLast;
        listener = result;

        String cashier = result.cashier;
        ArrayList<FiscalTag> tags = new ArrayList<>();
        tags.add(new FiscalTag(1021, cashier));
        FiscalDocument group = new FiscalDocument();
        group.setAttachments(tags);
        FiscalRequest container = new FiscalRequest();
        container.setDocument(group);
        FiscalReceipt request = new FiscalReceipt();
        request.setRequest(container);
        manager.requestAll(request, this);
    }

    /**
     * ZReport entry; it builds the same one-tag document.
     */
    @Override
    public void onRefundResult(
            Marker15 callback,
            EmptyContent report
    ) {
        this.callback = callback;
        printRequest = FiscalOperationType.ZReport;
        listener = report;

        String cashier = report.cashier;
        ArrayList<FiscalTag> tags = new ArrayList<>();
        tags.add(new FiscalTag(1021, cashier));
        FiscalDocument group = new FiscalDocument();
        group.setAttachments(tags);
        FiscalRequest container = new FiscalRequest();
        container.setDocument(group);
        FiscalReceipt request = new FiscalReceipt();
        request.setRequest(container);
        // Unlike every other entry method here, this one sends through requestFirst rather than
        // requestAll.
        manager.requestFirst(request, this);
    }

    /**
     * Introduction entry with the same one-tag request, sent through requestAll.
     */
    @Override
    public void onVoidResult(
            Marker15 callback,
            TimestampedBase IsEqual
    ) {
        this.callback = callback;
        printRequest = FiscalOperationType.Introduction;
        listener = IsEqual;

        String cashier = IsEqual.cashier;
        ArrayList<FiscalTag> tags = new ArrayList<>();
        tags.add(new FiscalTag(1021, cashier));
        FiscalDocument group = new FiscalDocument();
        group.setAttachments(tags);
        FiscalRequest container = new FiscalRequest();
        container.setDocument(group);
        FiscalReceipt request = new FiscalReceipt();
        request.setRequest(container);
        manager.requestAll(request, this);
    }

    /**
     * Payout entry; it differs from Introduction only in the stored operation type.
     */
    @Override
    public void onReprintResult(
            Marker15 callback,
            TimestampedBase IsEqual
    ) {
        this.callback = callback;
        printRequest = FiscalOperationType.Payout;
        listener = IsEqual;

        String cashier = IsEqual.cashier;
        ArrayList<FiscalTag> tags = new ArrayList<>();
        tags.add(new FiscalTag(1021, cashier));
        FiscalDocument group = new FiscalDocument();
        group.setAttachments(tags);
        FiscalRequest container = new FiscalRequest();
        container.setDocument(group);
        FiscalReceipt request = new FiscalReceipt();
        request.setRequest(container);
        manager.requestAll(request, this);
    }

    /**
     * Repeat entry with the same cashier-only document.
     */
    @Override
    public void onCashierResponse(
            Marker15 callback,
            ResultAdapter result
    ) {
        this.callback = callback;
        printRequest = FiscalOperationType.Repeat;
        listener = result;

        String cashier = result.cashier;
        ArrayList<FiscalTag> tags = new ArrayList<>();
        tags.add(new FiscalTag(1021, cashier));
        FiscalDocument group = new FiscalDocument();
        group.setAttachments(tags);
        FiscalRequest container = new FiscalRequest();
        container.setDocument(group);
        FiscalReceipt request = new FiscalReceipt();
        request.setRequest(container);
        manager.requestAll(request, this);
    }

    /**
     * Fiscal receipt entry; the FiscalReceiptRequest is kept as listener for the later handoff in
     * step 3.
     */
    @Override
    public void onPaymentResult(
            Marker15 callback,
            FiscalReceiptRequest result
    ) {
        this.callback = callback;
        printRequest = FiscalOperationType.Fiscal;
        listener = result;

        String cashier = result.cashier;
        ArrayList<FiscalTag> tags = new ArrayList<>();
        tags.add(new FiscalTag(1021, cashier));
        FiscalDocument group = new FiscalDocument();
        group.setAttachments(tags);
        FiscalRequest container = new FiscalRequest();
        container.setDocument(group);
        FiscalReceipt request = new FiscalReceipt();
        request.setRequest(container);
        manager.requestAll(request, this);
    }

    /**
     * Correction entry; only the cashier reaches the printer request here.
     */
    @Override
    public void onDocumentSent(
            Marker15 callback,
            CorrectionRequest result
    ) {
        this.callback = callback;
        printRequest = FiscalOperationType.Correction;
        listener = result;

        String cashier = result.cashier;
        ArrayList<FiscalTag> tags = new ArrayList<>();
        tags.add(new FiscalTag(1021, cashier));
        FiscalDocument group = new FiscalDocument();
        group.setAttachments(tags);
        FiscalRequest container = new FiscalRequest();
        container.setDocument(group);
        FiscalReceipt request = new FiscalReceipt();
        request.setRequest(container);
        manager.requestAll(request, this);
    }

    /**
     * A successful response ends the operation as printed; any other response is reported as a
     * fiscal result.
     */
    @Override
    public void onStep2(CashboxResponse resultData) {
        if (validator.isSuccessful(resultData)) {
            reportPrintComplete(resultData);
        } else {
            reportFiscalResult(resultData);
        }
    }

    /**
     * Step 4 completes without checking the response.
     */
    @Override
    public void onStep4(CashboxResponse resultData) {
        reportPrintComplete(resultData);
    }

    /**
     * Steps 5, 6 and 7 each throw IllegalStateException with the same message, and nothing is
     * reported to the stored callback.
     */
    @Override
    public void onStep5(CashboxResponse resultData) {
        throw new IllegalStateException(
                "Can't open operation day and print"
        );
    }

    @Override
    public void onStep6(CashboxResponse resultData) {
        throw new IllegalStateException(
                "Can't open operation day and print"
        );
    }

    @Override
    public void onStep7(CashboxResponse resultData) {
        throw new IllegalStateException(
                "Can't open operation day and print"
        );
    }

    /**
     * Like steps 1 and 4, step 8 completes unconditionally.
     */
    @Override
    public void onStep8(CashboxResponse resultData) {
        reportPrintComplete(resultData);
    }

    /**
     * Acts only on failure; a successful step 9 response leads to no call at all from this
     * handler.
     */
    @Override
    public void onStep9(CashboxResponse resultData) {
        if (!validator.isSuccessful(resultData)) {
            reportFiscalResult(resultData);
        }
    }

    /**
     * Step 1 completes without checking the response.
     */
    @Override
    public void onStep1(CashboxResponse resultData) {
        reportPrintComplete(resultData);
    }

    @Override
    public void onStep3(CashboxResponse resultData) {
        // Valid data continues the flow with a FiscalDocumentProcessor, passing the stored callback, type
        // and request. The context must be a FiscalPrintSession or the cast throws.
        if (validator.isSuccessful(resultData)) {
            ((FiscalPrintSession) context).switchHandler(
                    callback,
                    new FiscalDocumentProcessor(context),
                    printRequest,
                    listener
            );
        } else {
            // On failure the handler is not switched, and the result goes to the callback through
            // reportFiscalResult.
            reportFiscalResult(resultData);
        }
    }
}
