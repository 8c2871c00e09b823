/*
 * Sends each response, cast to ResultResponse, through the target's sendResponse; the target must
 * be an ExternalAppResultSender or the cast throws.
 */
package ixrarex.payment;

public final class ResultConsumer implements ChainableConsumer {
    public final ActionCallback target;

    @Override
    public final void accept(Object response) {
        ActionCallback sender = this.target;
        ResultResponse result = (ResultResponse) response;
        ((ExternalAppResultSender) sender).sendResponse(result);
    }

    public ResultConsumer(ActionCallback target) {
        this.target = target;
    }
}
