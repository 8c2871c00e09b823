package ixrarex.payment;

import com.google.gson.Gson;

public class ErrorReporter implements Marker11 {

    public final Gson gson;
    public final TransactionController controller;
    public final StompClient client;

    public ErrorReporter(TransactionController controller, StompClient client) {
        this.controller = controller;
        this.client = client;
        GsonConfig gsonBuilder = new GsonConfig();
        gsonBuilder.applyDefaults();
        this.gson = gsonBuilder.create();
    }

    public final void reportError(String requestID, String commandType, String commandId, int code) {
        // Status is always "Error". The numeric code and request ID travel separately to the
        // client.
        CommandResponse response = new CommandResponse(commandType, "Error", commandId);
        client.send(requestID, response, code);
    }

}
