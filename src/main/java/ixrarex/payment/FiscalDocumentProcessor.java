/*
 * Each command method maps to one cashbox call and one response step: X report to onStep2, fiscal
 * receipt to onStep4, correction to onStep5, payout to onStep6, introduction to onStep7, last
 * formed receipt to onStep8 and last successful receipt to onStep1. Repeat and Z report go through
 * manager.requestAfter and manager.requestFirst with this as the handler. Most steps send success
 * to reportPrintComplete and a failed check to reportFiscalResult. onStep1 and onStep8 add their
 * own missing-document errors, and onFailure turns transport errors into
 * FISCAL_DRIVE_CONNECTION_ERROR.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Sends fiscal commands to a cashbox and turns each response into either completion or a
 * FiscalException failure for the stored callback. Every command method first stores callback,
 * operation type and request, and the response handlers report against those fields. A command
 * started before the previous one answers overwrites them.
 */
public class FiscalDocumentProcessor extends AbstractFiscalPrintHandler {
    /**
     * Every step uses this checker to decide whether a cashbox response counts as successful, and
     * onStep8 also uses it to ask whether the response carries a payload.
     */
    public final FiscalResponseChecker checker = new FiscalResponseChecker();

    /**
     * Handles the getFiscalDoc answer requested by onShiftReport for
     * LAST_SUCCESSFUL_FISCAL_RECEIPT. A successful response whose number is 0 or missing still
     * fails, with describeError's text and FISCAL_DOCUMENT_NUMBER_DOES_NOT_EXIST.
     */
    @Override
    public void onStep1(CashboxResponse response) {
        Marker15 callback;
        if (this.checker.isSuccessful(response)) {
            Objects.requireNonNull(this.checker);
            // the response has to carry a non-zero document number
            if (response != null && response.getDocument() != null
                    && response.getDocument().getFiscalDocument() != null
                    && response.getDocument().getFiscalDocument().getNumber() != null
                    && !response.getDocument().getFiscalDocument().getNumber().equals(Integer.valueOf(0))) {
                this.reportPrintComplete(response);
            } else {
                String description = this.describeError(response);
                FiscalPrinterError error = FiscalPrinterError.FISCAL_DOCUMENT_NUMBER_DOES_NOT_EXIST;
                // The stored callback has to implement FiscalCallbacks, because it is cast to that
                // type to receive the exception.
                callback = this.callback;
                FiscalException exception = new FiscalException(description, error);
                FiscalOperationType printRequest = this.printRequest;
                ((FiscalCallbacks) callback).onFiscalResult(exception, printRequest);
            }
        } else {
            this.reportFiscalResult(response);
        }
    }

    /**
     * Handles the answer to the X report requested in onCancelResult.
     */
    @Override
    public void onStep2(CashboxResponse response) {
        if (this.checker.isSuccessful(response)) {
            this.reportPrintComplete(response);
        } else {
            this.reportFiscalResult(response);
        }
    }

    @Override
    public void onStep3(CashboxResponse response) {
    }

    /**
     * Handles the answer to the fiscal sale receipt sent in onPaymentResult.
     */
    @Override
    public void onStep4(CashboxResponse response) {
        if (this.checker.isSuccessful(response)) {
            this.reportPrintComplete(response);
        } else {
            this.reportFiscalResult(response);
        }
    }

    /**
     * Handles the answer to the correction receipt sent in onDocumentSent.
     */
    @Override
    public void onStep5(CashboxResponse response) {
        if (this.checker.isSuccessful(response)) {
            this.reportPrintComplete(response);
        } else {
            this.reportFiscalResult(response);
        }
    }

    /**
     * Handles the answer to the payout requested in onReprintResult.
     */
    @Override
    public void onStep6(CashboxResponse response) {
        if (this.checker.isSuccessful(response)) {
            this.reportPrintComplete(response);
        } else {
            this.reportFiscalResult(response);
        }
    }

    /**
     * Handles the answer to the introduction requested in onVoidResult.
     */
    @Override
    public void onStep7(CashboxResponse response) {
        if (this.checker.isSuccessful(response)) {
            this.reportPrintComplete(response);
        } else {
            this.reportFiscalResult(response);
        }
    }

    /**
     * Handles the reprintLastCheck answer from onShiftReport. A failed response with no payload or
     * no fiscal document becomes FISCAL_DOCUMENT_DOES_NOT_EXIST, while a failed response that
     * still carries a fiscal document goes to reportFiscalResult.
     */
    @Override
    public void onStep8(CashboxResponse response) {
        if (this.checker.isSuccessful(response)) {
            this.reportPrintComplete(response);
        } else if (!(this.checker.hasPayload(response) && response.getDocument().getFiscalDocument() != null)) {
            String description = this.describeError(response);
            FiscalPrinterError error = FiscalPrinterError.FISCAL_DOCUMENT_DOES_NOT_EXIST;
            Marker15 callback = this.callback;
            FiscalException exception = new FiscalException(description, error);
            FiscalOperationType printRequest = this.printRequest;
            ((FiscalCallbacks) callback).onFiscalResult(exception, printRequest);
        } else {
            this.reportFiscalResult(response);
        }
    }

    /**
     * Uses the same split as the other steps: success goes to reportPrintComplete and anything
     * else to reportFiscalResult.
     */
    @Override
    public void onStep9(CashboxResponse response) {
        if (this.checker.isSuccessful(response)) {
            this.reportPrintComplete(response);
        } else {
            this.reportFiscalResult(response);
        }
    }

    /**
     * Starts an X report: it records the XReport operation and calls getXReport(1). The response
     * goes to onStep2 and any transport error to onFailure.
     */
    @Override
    public void onCancelResult(Marker15 callback, XReport request) {
        FiscalOperationType printRequest = FiscalOperationType.XReport;
        this.callback = callback;
        this.printRequest = printRequest;
        this.listener = request;
        RemoteApiClient manager = this.manager;
        // Holding the manager's monitor keeps building and subscribing the call apart from other
        // code that synchronizes on the same manager.
        synchronized (manager) {
            manager.applySchedulers(manager.service.getXReport(1)).consume(this::onStep2, this::onFailure);
        }
    }

    /**
     * Starts a Repeat of the document whose number is in request.label by calling
     * manager.requestAfter with this as the handler; for example, label "125" requests document
     * 125.
     */
    @Override
    public void onCashierResponse(Marker15 callback, ResultAdapter request) {
        FiscalOperationType printRequest = FiscalOperationType.Repeat;
        this.callback = callback;
        this.printRequest = printRequest;
        this.listener = request;
        try {
            // The label, the document number, must parse as a long. Null or non-numeric text is
            // reported as UNKNOWN with the exception's message instead of propagating.
            long parseLong = Long.parseLong(request.label);
            this.manager.requestAfter(this, parseLong);
        } catch (NullPointerException | NumberFormatException e) {
            String message = e.getMessage();
            this.reportError(message, FiscalPrinterError.UNKNOWN);
        }
    }

    /**
     * Starts a correction: the request's receipt must be a CorrectionReceipt. It is mapped with
     * the sale info, options and cashier into a FiscalReceipt, sent through checkFiscal and
     * answered in onStep5.
     */
    @Override
    public void onDocumentSent(Marker15 callback, CorrectionRequest request) {
        FiscalOperationType printRequest = FiscalOperationType.Correction;
        this.callback = callback;
        this.printRequest = printRequest;
        this.listener = request;
        RemoteApiClient manager = this.manager;
        ReceiptMapper receiptMapper = new ReceiptMapper(request.saleInfo, request.options, request.cashier);

        CorrectionReceipt receipt = (CorrectionReceipt) request.receipt;
        FiscalReceipt bean = receiptMapper.convert(receipt);
        synchronized (manager) {
            manager.applySchedulers(manager.service.checkFiscal(bean)).consume(this::onStep5, this::onFailure);
        }
    }

    /**
     * Handles transport or subscription errors. If no command has started yet, callback is null
     * and the error is dropped; otherwise it is reported against the last stored operation type.
     */
    @Override
    public void onFailure(Throwable error) {
        Marker15 callback = this.callback;
        if (callback != null) {
            FiscalException exception = new FiscalException(error.getMessage(), FiscalPrinterError.FISCAL_DRIVE_CONNECTION_ERROR);
            FiscalOperationType printRequest = this.printRequest;

            ((FiscalCallbacks) callback).onFiscalResult(exception, printRequest);
        }
    }

    /**
     * Starts a fiscal sale receipt: the receipt must be a PaymentParams. It is mapped by
     * PaymentRequestMapper2, sent through checkFiscal and answered in onStep4.
     */
    @Override
    public void onPaymentResult(Marker15 callback, FiscalReceiptRequest paymentResultData) {
        FiscalOperationType printRequest = FiscalOperationType.Fiscal;
        this.callback = callback;
        this.printRequest = printRequest;
        this.listener = paymentResultData;
        RemoteApiClient manager = this.manager;
        PaymentRequestMapper2 paymentRequestMapper2 = new PaymentRequestMapper2(paymentResultData.saleInfo, paymentResultData.options, paymentResultData.cashier);

        PaymentParams saleReceipt = (PaymentParams) paymentResultData.receipt;
        FiscalReceipt fiscalRequest = paymentRequestMapper2.map(saleReceipt);
        synchronized (manager) {
            manager.applySchedulers(manager.service.checkFiscal(fiscalRequest)).consume(this::onStep4, this::onFailure);
        }
    }

    @Override
    public void onRefundResult(Marker15 callback, EmptyContent refundResultData) {
        FiscalOperationType operationType = FiscalOperationType.ZReport;
        this.callback = callback;
        this.printRequest = operationType;
        this.listener = refundResultData;

        // Z report request whose only content is tag 1021 holding request.cashier. It goes
        // through requestFirst without taking the manager lock.
        RemoteApiClient manager = this.manager;
        String attachment = refundResultData.cashier;
        ArrayList<FiscalTag> tags = new ArrayList<>();
        tags.add(new FiscalTag(1021, attachment));
        FiscalDocument fiscprops = new FiscalDocument();
        fiscprops.setAttachments(tags);
        FiscalRequest printDocument = new FiscalRequest();
        printDocument.setDocument(fiscprops);
        FiscalReceipt fiscalReceipt = new FiscalReceipt();
        fiscalReceipt.setRequest(printDocument);
        manager.requestFirst(fiscalReceipt, this);
    }

    /**
     * Starts a payout using reprintResultData.timestamp as the amount, answered in onStep6.
     */
    @Override
    public void onReprintResult(Marker15 callback, TimestampedBase reprintResultData) {
        FiscalOperationType operationType = FiscalOperationType.Payout;
        this.callback = callback;
        this.printRequest = operationType;
        this.listener = reprintResultData;

        RemoteApiClient manager = this.manager;
        long amount = reprintResultData.timestamp;
        synchronized (manager) {
            manager.applySchedulers(manager.service.payout(amount)).consume(this::onStep6, this::onFailure);
        }
    }

    /**
     * Starts a RepeatLast. LAST_FORMED_FISCAL_RECEIPT reprints through reprintLastCheck, answered
     * in onStep8. LAST_SUCCESSFUL_FISCAL_RECEIPT fetches the document numbered by saleInfo's
     * getFsStatus last document number, answered in onStep1. Any other type sends nothing, so the
     * callback gets no answer.
     */
    @Override
    public void onShiftReport(Marker15 callback, RepeatLastRequest request) {
        FiscalOperationType operationType = FiscalOperationType.RepeatLast;
        this.callback = callback;
        this.printRequest = operationType;
        this.listener = request;

        LastReceiptType type = request.receiptType;
        if (type == LastReceiptType.LAST_FORMED_FISCAL_RECEIPT) {
            RemoteApiClient manager = this.manager;
            synchronized (manager) {
                manager.applySchedulers(manager.service.reprintLastCheck()).consume(this::onStep8, this::onFailure);
            }
        } else if (type == LastReceiptType.LAST_SUCCESSFUL_FISCAL_RECEIPT) {
            RemoteApiClient manager = this.manager;
            long receiptId = request.saleInfo.getFsStatus().getLastDocNumber().intValue();
            synchronized (manager) {
                manager.applySchedulers(manager.service.getFiscalDoc(receiptId, 1)).consume(this::onStep1, this::onFailure);
            }
        }

    }

    /**
     * Starts an introduction using request.timestamp as the amount, answered in onStep7.
     */
    @Override
    public void onVoidResult(Marker15 callback, TimestampedBase request) {
        FiscalOperationType operationType = FiscalOperationType.Introduction;
        this.callback = callback;
        this.printRequest = operationType;
        this.listener = request;

        RemoteApiClient manager = this.manager;
        long amount = request.timestamp;

        synchronized (manager) {
            manager.applySchedulers(manager.service.getIntroduction(amount)).consume(this::onStep7, this::onFailure);
        }

    }

    public FiscalDocumentProcessor(Marker16 connection) {
        super(connection);
    }
}
