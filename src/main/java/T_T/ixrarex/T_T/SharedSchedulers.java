package T_T.ixrarex.T_T;

import ixrarex.payment.Scheduler;
import ixrarex.payment.SingleScheduler;

/**
 * The shared schedulers. timer runs timers such as interval ticks on one shared thread; newThread
 * runs blocking work, each worker on its own new thread.
 */
public final class SharedSchedulers {

    public static final Scheduler timer = new SingleScheduler();

    public static final Scheduler newThread = new NewThreadScheduler();

    private SharedSchedulers() {
    }
}
