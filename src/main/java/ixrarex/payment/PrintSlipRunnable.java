package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public final class PrintSlipRunnable implements Runnable
{
  public final PaymentEvent request;
  public final DialogType mode;
  public final FiscalPrinterPresenter presenter;
  public final PrintData receipt;
  
  @Override
  public final void run() {
    FiscalPrinterPresenter presenter = this.presenter;
    DialogType mode = this.mode;
    PaymentEvent request = this.request;
    PrintData receipt = this.receipt;
    OperationKind2 eventData = OperationKind2.TEMPLATE_PRINT;
    // Only ERROR_DIALOG shows the printer title and error description; every other mode shows the
    // print template with no text.
    if (mode == DialogType.ERROR_DIALOG)
    {
      String title = presenter.getContext().getString(R.string.transaction_printer_title);
      String description = presenter.getContext().getString(R.string.slip_printing_check_description_with_error);
      presenter.showMessage(presenter.getContext(), eventData, title, description);
    }
    else
    {
      presenter.showMessage(presenter.getContext(), eventData, null, null);
    }
    // Printing starts after the message is shown, whatever the mode.
    presenter.printContext.getFlow().print(request, receipt);
  }
  
  public PrintSlipRunnable(FiscalPrinterPresenter presenter, DialogType mode, PaymentEvent request, PrintData receipt)
  {
    this.presenter = presenter;
    this.mode = mode;
    this.request = request;
    this.receipt = receipt;
  }
}
