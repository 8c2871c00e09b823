/*
 * Handles the outcomes of printing a fiscal receipt and retries a failed print once. callCount
 * counts the retries made since the last reset: handleError reprints while it is 0 and reports on
 * the next failure, and handleSuccess and onError reset it so the next receipt gets its own retry.
 * For automatic requests a failure goes to callback; otherwise the presenter shows the fiscal
 * printer error with onClose.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fiscal print handler that retries a failed print once before reporting the error.
 */
public class FiscalPrintRetryHandler extends BaseHandler
{
  public final RequestListener callback;
  public final Runnable onDone;
  public final AtomicInteger callCount = new AtomicInteger(0);

  public FiscalPrintRetryHandler(final FiscalPrinterPresenter presenter, final RequestListener callback, final Runnable onClose, final Runnable onDone)
  {
    super(presenter, onClose);
    this.callback = callback;
    this.onDone = onDone;
  }

  @Override
  public void handleError(final OperationKind2 sdkOperation, final PaymentRequest request, final boolean auto)
  {
    // For example, the first failure sees 0, raises it to 1 and reprints. A second failure then
    // sees 1, resets it to 0 and reports.
    if (this.callCount.get() < 1)
    {
      this.callCount.incrementAndGet();
      this.printReceipt(sdkOperation, request);
    }
    else
    {
      this.callCount.set(0);
      if (auto)
      {
        this.callback.onRequest(RequestMode.AUTO_REQUEST, PrintErrorType.FAIL_PRINTING_FISCAL_RECEIPT);
      }
      else
      {
        this.presenter.showFiscalPrinterError(request.message, this.onClose);
      }
    }
  }

  @Override
  public void handleSuccess(final OperationKind2 sdkOperation, final String errorCode)
  {
    this.callCount.set(0);
    this.presenter.printWithType(sdkOperation, this.onClose);
  }

  @Override
  public void onError(final OperationKind2 sdkOperation, final String message, final boolean auto)
  {
    // This path reports at once and makes no retry.
    this.callCount.set(0);
    if (auto)
    {
      this.callback.onRequest(RequestMode.AUTO_REQUEST, PrintErrorType.FAIL_PRINTING_FISCAL_RECEIPT);
    }
    else
    {
      this.presenter.showFiscalPrinterError(message, this.onClose);
    }
  }

  @Override
  public void finish(final boolean auto)
  {
    this.presenter.showZReportError(this.onDone, auto);
  }
}
