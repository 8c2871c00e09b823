package ixrarex.payment;

import java.util.List;

/**
 * Told how a workflow request goes: progress (a string resource), failure, the readers loaded for
 * the next step, a wrong API call, or cancellation.
 */
public interface WorkflowRequestCallback {
    void onResult(int stringResource);

    void onFailure(Notification2 result);

    void onReadersLoaded(List readers);

    void onWrongApi();

    void onCancelled();
}
