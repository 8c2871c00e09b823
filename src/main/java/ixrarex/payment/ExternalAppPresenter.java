/*
 * Runs the close-day operation for an external application and sends the outcome back through the
 * router as a CloseDayReport. execute opens the report with a callback. A failure becomes an
 * error-only report. A received report is either sent at once or, when receipt printing is on and
 * there are items, first queued as a print job on a CompletionHandler2 whose actions deliver the
 * result later. toItemList and toCardList turn host objects into the response's lists, and
 * sendResult assembles the successful reply.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ExternalAppPresenter extends TaskAction {
  
  @Override
  public void execute() {
    ResponseCallback3 callback = new ResponseCallback3() {
      
      @Override
      public void onFailure(ResponseCode code, String description) {
        // The status code becomes an error result; the report carries no transaction or card
        // lists.
        ErrorDetail info = new ErrorMapper().fromStatus(code);
        CloseDayReport response = new CloseDayReport(DialogUtils.toResult(info), null, null);
        ((ExternalAppResultSender) router).sendResponse(response);
      }
  
      @Override
      public void onReportReceived(List<DeviceState> items, List<HostResponse2> cards, TransactionTotals summary) {
        TransactionList transactionList = toItemList(items);
        // Printing needs both the setting and at least one item: with showReceipt true but a null
        // or empty list, the result is sent without printing.
        boolean showReceipt2 = showReceipt && items != null && items.size() > 0;
        if (showReceipt2) {
          PayoutRequestData data = new ReportReceiptMapper().map(items, true);
          ErrorInfo2.Builder builder = new ErrorInfo2.Builder();
          builder.payoutData = data;
          ErrorInfo2 receiptInfo = builder.build();
  
          // The handler's actions get the presenter, the converted list and the cards.
          CompletionHandler2 systemPaymentHandler = new CompletionHandler2(activity.getSessionApp().coreClient,
              new OuterFieldSupplier(ExternalAppPresenter.this),
              new TransactionSaveTask(ExternalAppPresenter.this, transactionList, cards),
              new CloseDayFallbackAction(ExternalAppPresenter.this, items, cards));
  
          ReportType operation = ReportType.CloseDay;
          systemPaymentHandler.queue.clear();
          systemPaymentHandler.enqueue(new PrintReportTask(systemPaymentHandler, operation, receiptInfo));
          // Returning here leaves delivery of the reply to the handler's actions instead of
          // sendResult.
          return;
        }
        sendResult(ExternalAppPresenter.this, transactionList, cards);
      }
    };
    // Closing the day is the report screen's close-day action.
    new ReportPresenter2(activity).openReport(callback);
  }
  
  public ExternalAppPresenter(ActionCallback router, ExternalApplicationActivity activity, ReceiptSettings settings) {
    this.router = router;
    this.activity = activity;
    // A null settings object means no receipt is printed.
    showReceipt = settings == null ? false : settings.getNeedPrintReceipt();
  }
  
  /**
   * Converts each host response with ResponseMapper10; null input yields a response holding a null
   * list, while an empty list yields an empty one.
   */
  public final ReconciliationResponse toCardList(List<HostResponse2> cards) {
    Converter2 converter = new MapperAdapter(new ResponseMapper10());
    ArrayList listCard = null;
  
    if (cards != null) {
      listCard = new ArrayList<>();
      listCard.clear();
      for (Object card : cards) {
        listCard.add(converter.convert(card));
      }
    }
 
    return new ReconciliationResponse(listCard);
  }
  
  /**
   * Converts each item with CardTransactionMapper; null input gives a TransactionList holding
   * null, and an empty list gives an empty one.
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
   * Builds a success result and sends it with the converted transactions and cards; the router
   * must be an ExternalAppResultSender, or the cast throws ClassCastException.
   */
  public static void sendResult(ExternalAppPresenter p, TransactionList list, List<HostResponse2> hostResponse) {
    ResultData2.Builder builder = new ResultData2.Builder();
    builder.success();
    ResultData2 result = new ResultData2(builder);
    CloseDayReport response = new CloseDayReport(result, list, p.toCardList(hostResponse));
    ((ExternalAppResultSender) p.router).sendResponse(response);
  }
  
  public final ActionCallback router;
  public final ExternalApplicationActivity activity;
  public final boolean showReceipt;
  
}
