/*
 * Action that, when performed, posts the handler's task to the handler's scheduler.
 */
package ixrarex.payment;

public class RetryTask extends AbstractAction {
    public final RetryHandler handler;

    public RetryTask(RetryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void perform() {
        handler.scheduler.post(handler.task);
    }
}
