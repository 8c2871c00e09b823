/*
 * Connects a terminal's SDK connection to a command callback. An anonymous ResultCallback sends
 * both onStarted and onFinished to callback.onStart() and turns error info into a PaymentError for
 * onError. It is registered with the SDK inside a LoadCallbackAdapter, together with a new Holder.
 */
package ixrarex.payment;

public class ActionStarter implements Command {
    @Override
    public void onResult(DisconnectHelper terminal, CommandCallback callback) {
        // Adapts the SDK callbacks onto the command callback, with errors passing through
        // PaymentError.fromResult.
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onStarted() {
                callback.onStart();
            }

            @Override
            public void onFinished() {
                callback.onStart();
            }

            @Override
            public void onResult(ErrorInfo params) {
                callback.onError(PaymentError.fromResult(params));
            }
        };
        SignDevice sdk = terminal.connection;
        final Holder holder = new Holder();
        sdk.register(new LoadCallbackAdapter(holder, resultCallback));
    }
}
