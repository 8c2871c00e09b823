package ixrarex.payment;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Runs the cancel flow for a cash payment; transaction is always CANCEL here.
 */
public class CashReversalController extends BaseTransactionPresenter<ProcessingParams> implements EventListener4 {

  public final FiscalPrinterPresenter flowHelper;
  public final PaymentMethod paymentMethod = PaymentMethod.CASH;
  public BaseTaskListener printer;

  public CashReversalController(ActivityContext activity, NavigationRouter router, ProcessingParams message) {
    super(activity, router, message);
    transaction = CardOperationType.CANCEL;
    flowHelper = new FiscalPrinterPresenter(router, new FieldSupplier6(this));
  }

  @Override
  public void execute() {
    // The navigation stack is cleared before the transaction starts, so earlier screens cannot be
    // returned to.
    router.reset();
    startTransaction(flowHelper, this, true);
  }

  @Override
  public void onFinish() {
    startCancelReversal();
  }

  /**
   * Re-entered from onFinish, from onEvent and from the printer-ready retry. Each call rebuilds
   * the second step and replaces printer.
   */
  public final void startCancelReversal() {
    transaction = CardOperationType.CANCEL;
    // This controller becomes the session's current controller before the processing dialog shows.
    activity.getSessionApp().sessionState = this;
    activity.showProcessingDialog(
        activity.getString(R.string.cash_reversal_flow_controller_performing_cancelation),
        activity.getString(R.string.cash_reversal_flow_controller_executing_operation));
    StepFactory.Step secondStep = new StepFactory(new ReceiptDataProvider(dataSource),
        flowHelper, new FieldSupplier6(this), paymentMethod).createSecondStep();
    StatusUpdateTask statusTask = new StatusUpdateTask(this);
    // Kept for onAction; printer stays null until this has run once.
    printer = secondStep.createProcessor(statusTask);
    router.getPaymentView().showCardInfo(new TransactionListener6(this));
  }

  @Override
  public void onEvent(FiscalCheckResult event) {
    if (event.success) {
      List<TaxSystem> items = event.items;
      // More than one item needs the user to choose, on the UI thread.
      if (items != null && items.size() > 1) {
        activity.runOnUiThread(new ShowDialogRunnable2(this, event));
      } else {
        // Cleared first so a selection from an earlier run is not reused.
        listener = null;
        List<TaxSystem> items2 = event.items;
        if (items2 != null && !items2.isEmpty()) {
          listener = items2.get(0);
        }
        startCancelReversal();
      }
    } else {
      // On failure the user finishes (finishActivity) or repeats the cancellation
      // (startCancelReversal).
      SlipPrinter slipPrinter = this.flowHelper;

      Runnable callBack =  this::finishActivity;

      Runnable onReady = this::startCancelReversal;

      new RepeatDialog(slipPrinter.getActivity(), false, callBack, onReady).show();
    }
  }

  @Override
  public void onAction(TransactionData5 data) {
    // Forwards the data to the presenter set up in startCancelReversal.
    Log2.debug("continuePrinting");
    printer.process(data);
  }

  /** Printing goes on from the transaction data the core holds (onAction). */
  public void applyTransactionData(TransactionData5 data) {
    onAction(data);
  }

  /** A wrong API call ends the session: the shown transaction's data and this running presenter are dropped. */
  public void clearSession() {
    getController().sessionManager = null;
    getController().sessionState = null;
  }

  /** A reversal of the last operation ends as its card siblings end it: a success whose receipt was not printed. */
  public void completeReversal(ActivityContext activity) {
    showReceiptError(activity);
  }


}
