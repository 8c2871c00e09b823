/*
 * When run, wraps the request presenter, printer presenter, listener and parse flag in a
 * PrinterStatusCallback. It then sets the printer presenter's operation kind to UNKNOWN and starts
 * printing the registration with a callback holding the printer presenter and that
 * PrinterStatusCallback.
 */
package ixrarex.payment;

public final class SendRequestTask implements Runnable {

   public final BaseTransactionPresenter request;
   public final FiscalPrinterPresenter printContext;
   public final EventListener4 listener;
   public final boolean parseResponseData;


   public SendRequestTask(BaseTransactionPresenter request, FiscalPrinterPresenter printContext, EventListener4 listener, boolean parseResponseData) {
      this.request = request;
      this.printContext = printContext;
      this.listener = listener;
      this.parseResponseData = parseResponseData;
   }

   @Override
   public final void run() {
      PrinterStatusCallback requestContext = new PrinterStatusCallback(request, printContext, listener, parseResponseData);
      printContext.operationKind = OperationKind2.UNKNOWN;
      printContext.printRegistration(new SendRequestTaskPrintTransactionCallback(printContext, requestContext));
   }
}
