package ixrarex.payment;

import android.os.Bundle;

/**
 * What describes a scheduled background task: the service that runs it, when it runs, under
 * which constraints, how long it lives and how it retries.
 */
public interface TaskSpec {
    TaskTrigger getTrigger();

    String getService();

    int[] getConstraints();

    Bundle getExtras();

    int getLifetime();

    RetryPolicy getRetryPolicy();

    boolean isRecurring();

    boolean shouldReplaceCurrent();

    String getTag();
}
