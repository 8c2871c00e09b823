/*
 * Request type whose only addition to BaseSendRequest is the "json/GetOperations" path bound by
 * its annotation.
 */
package ixrarex.payment;

@RequestPath("json/GetOperations")
public class GetOperationsRequest extends BaseSendRequest {

    public GetOperationsRequest(ReaderOptions configuration, ModuleRegistry appContext) {
        super(configuration, appContext);
    }
}
