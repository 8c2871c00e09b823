/*
 * Turns transaction result events into calls on a printer view and into TaskResult objects. A
 * failed event stores a repeat-from-cache flag and sends a result that carries the request but no
 * payload. For a successful event, the status index picks the view call: failure, warnings,
 * cancellation or success. Otherwise it sends a result built from the payload, except that under
 * fiscal printing the printer information is saved and control passes to the payment callback.
 * buildResult reads the printing type and the command id from the shared SessionStore at call
 * time.
 */
package ixrarex.payment;

import java.util.List;
import java.util.Objects;

public class TransactionResultHandler extends Adapter<PrinterContract<Notification2, TaskResult<? extends PaymentRequest, ? extends ResultPayload>>> implements ProcessingListener {
   public final SessionStore sessionStore;
   public final PaymentCallback paymentCallback;

   public TransactionResultHandler(PrinterContract<Notification2, TaskResult<? extends PaymentRequest, ? extends ResultPayload>> printerView, SessionStore sessionStore, PaymentCallback paymentCallback) {
      super(printerView);
      this.sessionStore = sessionStore;
      this.paymentCallback = paymentCallback;
   }

   @Override
   public void onTransactionResult(ResultEvent event) {
      AuthResult2 transactionState = event.kind;
      PrintStage eventStatus = event.status;
      if (transactionState != AuthResult2.SUCCESSFUL) {
         int requestState = event.request.state.ordinal();
         // The flag is true only when the request state ordinal is 3 or 7; every other failed
         // state clears it.
         this.sessionStore.setRepeatPrintOperationFromCache(requestState == 3 || requestState == 7);
         ((PrinterContract) this.view).setPrinter(this.buildResult(transactionState, event.request, (ResultPayload) null));
         return;
      }

      ResultPayload payload = event.payload;
      OperationKind2 printingType = this.sessionStore.getPrintingType();
      // Set to 1 when one of the first three view calls ran, so the second switch is skipped.
      byte processed = 0;
      switch (eventStatus.switchIndex) {
      case 1:
         ((PrinterContract) this.view).onFailure();
         processed = 1;
         break;
      case 2:
         ((PrinterContract) this.view).onWarnings(payload.tags);
         processed = 1;
         break;
      case 3:
         ((PrinterContract) this.view).onCancelled();
         processed = 1;
         break;
      }

      if (processed == 0) {
         boolean handled = true;
         switch (eventStatus.switchIndex) {
         case 4:
            ((PrinterContract) this.view).onSuccess();
            break;
         case 5:
            // Under fiscal printing no result goes to the view here; the repeat flag is cleared,
            // the payload owner is saved as printer information, and the payment callback takes
            // over.
            if (printingType == OperationKind2.FISCAL_TRANSACTION) {
               this.sessionStore.setRepeatPrintOperationFromCache(false);
               this.sessionStore.setPrinterInformationData(payload.owner);
               this.paymentCallback.onSetup();
            } else {
               ((PrinterContract) this.view).setPrinter(this.buildResult(transactionState, (PaymentRequest) null, payload));
            }
            break;
         case 8:
            // The payload's name and tags are kept, but the owner is replaced by the printer
            // information saved in the store, as the status 5 branch does under fiscal printing.
            ResultPayload updatedPayload = new ResultPayload(payload.name, payload.tags, this.sessionStore.getPrinterInformationData());
            ((PrinterContract) this.view).setPrinter(this.buildResult(transactionState, (PaymentRequest) null, updatedPayload));
            break;
         default:
            handled = false;
         }

         if (!handled) {
            // Printing type ordinal 11 gets an extended payload with 0 and null extra fields; both
            // checks throw NullPointerException when the store has no "InternalData" entry.
            if (printingType.ordinal() != 11) {
               ((PrinterContract) this.view).setPrinter(this.buildResult(transactionState, (PaymentRequest) null, payload));
            } else {
               String transactionStateName = transactionState.toString();
               List<String> warnings = payload.tags;
               TransactionInfo printerInfo = payload.owner;
               Objects.requireNonNull((InternalData) this.sessionStore.transactionValues.get("InternalData"));
               Objects.requireNonNull((InternalData) this.sessionStore.transactionValues.get("InternalData"));
               ExtendedResultPayload extendedPayload = new ExtendedResultPayload(transactionStateName, warnings, printerInfo, 0, null);
               ((PrinterContract) this.view).setPrinter(this.buildResult(transactionState, (PaymentRequest) null, extendedPayload));
            }
         }
      }
   }

   /** The repeat count goes to the printer view. */
   @Override
   public void onItemSelected(int id) {
      ((PrinterContract) this.view).onResult(id);
   }

   /**
    * Both the printing type and the "printingCommandId" value are read when this is called, so
    * every result shows the store's state at that moment; a non-String command value fails the
    * cast.
    */
   public final <Data extends ResultPayload> TaskResult<PaymentRequest, Data> buildResult(AuthResult2 transactionState, PaymentRequest operation, Data data) {
      OperationKind2 repeatedPrintOperationType = this.sessionStore.getPrintingType();
      String command = (String) this.sessionStore.printingValues.get("printingCommandId");
      return new TaskResult<>(transactionState, operation, data, repeatedPrintOperationType, command);
   }
}
