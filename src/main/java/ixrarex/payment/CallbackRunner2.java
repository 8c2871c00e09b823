/*
 * Runnable that a debounced search task posts; the controller's shared flag decides whether the
 * search is rescheduled or the task finishes with its callback.
 */
package ixrarex.payment;

public final class CallbackRunner2 implements Runnable {

    public final DebouncedSearchController.SearchTask task;

    public CallbackRunner2(final DebouncedSearchController.SearchTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        final DebouncedSearchController.SearchTask task = this.task;
        final DebouncedSearchController controller = task.controller;
        final FlagHolder2 flags = (FlagHolder2) controller.flags;
        // When the flag is already set, the same query, items and data are scheduled again;
        // otherwise the flag is set first and then the callback runs, which may be null and is
        // then skipped.
        if (flags.flag) {
            controller.scheduleSearch(task.query, task.items, task.data);
        }
        else {
            flags.flag = true;
            final Runnable callback = task.callback;
            if (callback != null) {
                callback.run();
            }
        }
    }
}
