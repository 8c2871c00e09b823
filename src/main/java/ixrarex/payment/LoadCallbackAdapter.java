/*
 * Forwards load outcomes to a ResultCallback: failures become ErrorInfo through CardErrorMapper,
 * and completion passes straight through. The Holder constructor argument is not stored.
 */
package ixrarex.payment;

public class LoadCallbackAdapter implements Marker17 {
   public final ResultCallback callback;

   public LoadCallbackAdapter(Holder holder, ResultCallback callback) {
      this.callback = callback;
   }

   public void onError(TerminalError failure) {
      // A fresh CardErrorMapper converts the failure on each call.
      this.callback.onResult((ErrorInfo) (new CardErrorMapper()).apply(failure));
   }

   public void onFinished() {
      this.callback.onFinished();
   }
}
