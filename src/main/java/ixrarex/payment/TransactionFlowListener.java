package ixrarex.payment;

import java.util.List;

/**
 * Receives the steps of a transaction as the payment SDK runs it: initialisation, requests for
 * amount and data, fiscal module status, details, completion, printing and errors.
 */
public interface TransactionFlowListener {

    void onStatusFiscalModule(FiscalStatus status);

    void onExtraEvent();

    void onTransactionStatusChanged(FlowState state);

    void onCompleted(Notification2 notification);

    void onWrongApiCalled();

    void onTransactionInit();

    void onTransactionAmountRequested();

    void onTransactionDataRequested();

    void onTransactionDataReceivedError(TransactionData5 transactionData5);

    void onInterimEvent();

    void onWorkFlowDataRequested();

    void onResponseCode(ResponseCode responseCode);

    void onTransactionDataReceived(TransactionData5 transactionData5);

    void onErrorWithPossibilityToRetry(CardData5 terminationType);

    void onListReceived(List list);

    void onCompletedPrinting(PrintResult printRequest);

    void onRepeat(int retryPrintMode);

    void onUserInformationRequested(boolean shift);

    void onTransactionDetailsReceived(DeviceState transaction);

    void onTransactionCompleted();

    void onRequestedReportZ();

    void onTransactionDetailsUpdated(DeviceState transaction);

    void onNotice();

    void onError(CardData5 terminationType, ErrorInfo errorInfo);
}
