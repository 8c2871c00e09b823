/*
 * An action whose perform step runs the given Runnable directly on the calling thread. The
 * publisher argument is not stored.
 */
package ixrarex.payment;

public class RunnableTask2 extends AbstractAction {

    public final Runnable runnable;

    public RunnableTask2(ConnectionPublisher context, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void perform() {
        runnable.run();
    }

}
