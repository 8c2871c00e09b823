/*
 * Runs the short report for an external application and replies through the router with a
 * TransactionsResponse. execute registers a PaymentResultObserver for ShortReport on the core
 * client's payment callback. An error reply becomes an error-only response. Received transactions
 * are either sent at once or, when receipt printing is on and there are items, printed first under
 * a progress dialog, with the reply left to the handler's actions. toItemList and toPaymentSummary
 * convert the items and totals for sendResult.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ShortReportPresenter extends TaskAction {
  
  @Override
  public void execute() {
    ReportType operation = ReportType.ShortReport;
    TransactionCallback5 callback = new TransactionCallback5() {
  
      @Override
      public void onTransactionResult(Notification2 response, ReportType operation) {
        // The error code maps to an error result; the response carries no transactions or summary.
        ErrorDetail info = new ErrorMapper().fromStatus(response.errorCode);
        ((ExternalAppResultSender) router).sendResponse(new TransactionsResponse(DialogUtils.toResult(info), null, null));
      }
  
      @Override
      public void onTransactionsReceived(List<DeviceState> items, ReportType operation, TransactionTotals summary) {
        // Printing needs both the setting and at least one item; otherwise the reply goes out
        // directly.
        boolean showReceipt2 = showReceipt && items != null && items.size() > 0;
    
        if (showReceipt2) {
          PayoutRequestData data = new ReportReceiptMapper().map(items, false);
          ErrorInfo2.Builder builder = new ErrorInfo2.Builder();
          builder.payoutData = data;
          ErrorInfo2 receiptInfo = builder.build();
      
          // The handler gets the activity, and its actions the presenter, the items and the
          // summary.
          CompletionHandler2 systemPaymentHandler = new CompletionHandler2(activity.getSessionApp().coreClient,
              new ActivityProvider(activity),
              new ShortReportResultAction(ShortReportPresenter.this, items, summary),
              new PrintResultListener(ShortReportPresenter.this, items, summary));
      
          systemPaymentHandler.getActivity().showProgressDialog();
          // The print task uses the operation passed to this callback, which shadows the
          // ShortReport local of execute.
          systemPaymentHandler.enqueue(new PrintReportTask(systemPaymentHandler, operation, receiptInfo));
          // Returning leaves the reply to the handler's actions instead of sendResult.
          return;
        }
    
        sendResult(ShortReportPresenter.this, items, summary);
      }
    };
    ((InterfaceManager) activity.getSessionApp().coreClient.base).paymentCallback.onTerminalEvent(new PaymentResultObserver(callback, operation,
        new ExternalErrorChecker(activity)));
  }
  
  public ShortReportPresenter(ActionCallback router, ExternalApplicationActivity activity, ReceiptPrintSettings settings) {
    this.router = router;
    this.activity = activity;
    // A null settings object disables receipt printing.
    showReceipt = settings == null ? false : settings.getNeedPrintReceipt();
  }
  
  /**
   * Converts each item with CardTransactionMapper; null items give a TransactionList holding null,
   * and an empty list gives an empty one.
   */
  public final TransactionList toItemList(List<DeviceState> items) {
    Converter2 converter = new MapperAdapter(new CardTransactionMapper());
    ArrayList transactions = null;
    if (items != null) {
      transactions = new ArrayList<>();
      transactions.clear();
      for (Object item : items) {
        transactions.add(converter.convert(item));
      }
    }
    return new TransactionList(transactions);
  }
  
  /**
   * Returns null for null totals; otherwise all four ResultInfo blocks must be non-null, since
   * count and amount are read from each. For example, payments with count 3 and amount 1500 become
   * PaymentTotals(3, 1500).
   */
  public final SummaryReport toPaymentSummary(TransactionTotals totalsData) {
    if (totalsData == null) {
      return null;
    }
    TransactionTotals.ResultInfo paymentInfo = totalsData.paymentsInfo;
    PaymentTotals paymentReport = new PaymentTotals(paymentInfo.count, paymentInfo.amount);
    TransactionTotals.ResultInfo refundInfo = totalsData.refundsInfo;
    NumberPair refundReport = new NumberPair(refundInfo.count, refundInfo.amount);
    TransactionTotals.ResultInfo reverseInfo = totalsData.reversalsInfo;
    NumberPair2 reverseReport = new NumberPair2(reverseInfo.count, reverseInfo.amount);
    TransactionTotals.ResultInfo summaryInfo = totalsData.totalResultInfoData;
    ReportResult totalReport = new ReportResult(summaryInfo.count, summaryInfo.amount);
    return new SummaryReport(paymentReport, refundReport, reverseReport, totalReport);
  }
  
  /**
   * Builds a success result with the converted items and summary; the router must be an
   * ExternalAppResultSender, or the cast throws ClassCastException.
   */
  public static void sendResult(ShortReportPresenter p, List<DeviceState> items, TransactionTotals summary) {
    ResultData2.Builder builder = new ResultData2.Builder();
    builder.success();
    ResultData2 result = new ResultData2(builder);
    TransactionsResponse response = new TransactionsResponse(result, p.toItemList(items), p.toPaymentSummary(summary));
    ((ExternalAppResultSender) p.router).sendResponse(response);
  }
  
  public final ActionCallback router;
  public final ExternalApplicationActivity activity;
  public final boolean showReceipt;
  
}
