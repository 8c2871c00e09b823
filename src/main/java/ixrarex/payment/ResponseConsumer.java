/*
 * Turns a Result for a card reader request into a reply over errorReporter. Failures go to
 * reportError with the error's message, and successes send a CommandResponse of mapped items
 * through the client. Both kinds of reply carry key, the response identifier and requestId.
 */
package ixrarex.payment;

import java.util.List;
import java.util.Objects;

public final class ResponseConsumer implements ThrowingConsumer {

    public final ErrorReporter errorReporter;

    public final String key;

    public final CardReaderResponse response;

    public final int requestId;

    public ResponseConsumer(ErrorReporter errorReporter, String key, CardReaderResponse response, int requestId) {
        this.errorReporter = errorReporter;
        this.key = key;
        this.response = response;
        this.requestId = requestId;
    }

    @Override
    public final void accept(Object o) {
        ErrorReporter errorReporter = this.errorReporter;
        String key = this.key;
        CardReaderResponse response = this.response;
        int requestId = this.requestId;
        // o must be a Result.
        Result result = (Result) o;
        // This is checked before the status, so a null errorReporter fails the same way on either
        // path.
        Objects.requireNonNull(errorReporter);
        // Any status other than SUCCESS is reported with the error's message, and error must then
        // be a ResultError.
        if (result.status != ResultStatus.SUCCESS) {
            errorReporter.reportError(key, response.getIdentifier(), ((ResultError) result.error).message, requestId);
        } else {
            StompClient client = errorReporter.client;
            String identifier = response.getIdentifier();
            // Each item of the data's ItemListHolder is mapped through ItemMapper, and the results
            // are collected into the list sent back; data must be an ItemListHolder.
            List result1 = (List) ((ReferencePipeline) ((ReferencePipeline) RxPlugins.wrap(((ItemListHolder) result.data).items))
                    .map(new ItemMapper(errorReporter)))
                    .collect(CollectorFactory.toList());
            client.send(key, new CommandResponse(identifier, result1), requestId);
        }
    }
}
