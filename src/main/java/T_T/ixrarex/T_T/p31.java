package T_T.ixrarex.T_T;

import ixrarex.payment.Scheduler;
import ixrarex.payment.SingleScheduler;

/**
 * The shared schedulers. a_3 runs timers such as interval ticks on one shared thread; b runs
 * blocking work, each worker on its own new thread.
 */
public final class p31 {

    public static final Scheduler a_3 = new SingleScheduler();

    public static final Scheduler b = new NewThreadScheduler();

    private p31() {
    }
}
