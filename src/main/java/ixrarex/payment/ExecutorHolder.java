package ixrarex.payment;

import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public final PoolDelegate executor;

    /**
     * Builds a PoolDelegate on the default scheduler once per holder.
     */
    public ExecutorHolder() {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        ParamChecks.checkNotNull(timeUnit, "timeUnit");
        PoolDelegate delegate = new PoolDelegate(TaskScheduler.DEFAULT, 5, 5L, timeUnit);
        ParamChecks.checkNotNull(delegate, "delegate");
        this.executor = delegate;
    }
}
