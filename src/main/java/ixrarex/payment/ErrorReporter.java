package ixrarex.payment;

import com.google.gson.Gson;

public class ErrorReporter implements Marker11 {

    public final Gson gson;
    public final TransactionController controller;
    public final StompClient client;

    public ErrorReporter(TransactionController controller, StompClient client) {
        this.controller = controller;
        this.client = client;
        JsonBuilder gsonBuilder = new JsonBuilder();
        gsonBuilder.applyDefaults();
        this.gson = gsonBuilder.create();
    }

    public final void reportError(String requestID, String commandType, String commandId, int code) {
        // Status is always "Error". The numeric code and request ID travel separately to the
        // client.
        CommandResponse response = new CommandResponse(commandType, "Error", commandId);
        client.send(requestID, response, code);
    }

    /**
     * Rethrows the errors that no stream may swallow (VM errors, thread death, linkage errors);
     * returns for all others.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * The smallest power of two not below value (1 for values up to 1), e.g. 100 gives 128.
     */
    public static int roundToPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

}
