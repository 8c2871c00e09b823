/*
 * ProcessingParams for a history request. It copies the builder's timestamp and items into a
 * ProcessingParams.Builder and keeps the builder's DeviceState itself.
 */
package ixrarex.payment;

import java.util.List;

public class HistoryRequest extends ProcessingParams {
    public DeviceState source;

    public HistoryRequest(HistoryRequest.RequestBuilder builder) {
        super(createParams(builder));
        this.source = builder.source;
    }

    /**
     * Must be static because it runs inside the super(...) call, before any instance field exists.
     */
    private static ProcessingParams.Builder createParams(HistoryRequest.RequestBuilder builder) {
        ProcessingParams.Builder v3Builder = new ProcessingParams.Builder();
        // The timestamp is stored in the parent's delay field.
        v3Builder.delay = builder.timestamp;
        // Settings are always null for this request.
        v3Builder.settings = null;
        v3Builder.items = builder.items;
        return v3Builder;
    }


    public static class RequestBuilder {
        public long timestamp;
        public List<TransactionRequest3> items;
        public DeviceState source;

        public RequestBuilder(long timestamp) {
            this.timestamp = timestamp;
        }

    }
}
