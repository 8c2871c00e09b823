/*
 * Shows the slip-printing message and then starts the template print. In error-dialog mode the
 * message carries the printer title and an error description from resources; in any other mode it
 * is shown with no title or text. The print request and receipt are then passed to the interface
 * manager's payment callback.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public final class PrintSlipRunnable implements Runnable
{
  public final PrinterContract request;
  public final ResultDialogType mode;
  public final FiscalPrinterPresenter presenter;
  public final PrintData receipt;
  
  @Override
  public final void run() {
    // The presenter's activity supplies both the resource strings and the context for showMessage.
    FiscalPrinterPresenter presenter = this.presenter;
    ResultDialogType mode = this.mode;
    PrinterContract request = this.request;
    PrintData receipt = this.receipt;
    OperationKind2 eventData = OperationKind2.TEMPLATE_PRINT;
    if (mode == ResultDialogType.ERROR_DIALOG)
    {
      String title = presenter.getActivity().getString(R.string.transaction_printer_title);
      String description = presenter.getActivity().getString(R.string.slip_printing_check_description_with_error);
      presenter.showMessage(presenter.getActivity(), eventData, title, description);
    }
    else
    {
      presenter.showMessage(presenter.getActivity(), eventData, null, null);
    }
    // Printing starts after the message is shown, whatever the mode: the print module (the
    // interface core's payment callback) queues the template print.
    ((InterfaceManager) presenter.router.base).paymentCallback.onUpdate(request, receipt);
  }
  
  public PrintSlipRunnable(FiscalPrinterPresenter presenter, ResultDialogType mode, PrinterContract request, PrintData receipt)
  {
    this.presenter = presenter;
    this.mode = mode;
    this.request = request;
    this.receipt = receipt;
  }
}
