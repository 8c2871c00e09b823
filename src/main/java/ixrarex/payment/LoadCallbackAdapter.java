package ixrarex.payment;

public class LoadCallbackAdapter implements Marker17 {
   public final ResultCallback callback;

   public LoadCallbackAdapter(Holder holder, ResultCallback callback) {
      this.callback = callback;
   }

   public void onError(ErrorInfo failure) {
      // failure must be a TerminalError. A fresh CardErrorMapper converts it on each call.
      this.callback.onResult((ErrorInfo) (new CardErrorMapper()).apply((TerminalError)failure));
   }

   public void onFinished() {
      this.callback.onFinished();
   }
}
