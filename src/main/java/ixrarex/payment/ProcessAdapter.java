/*
 * Binds the stored DisconnectHelper into the incoming ResultTask as its view and wraps that task
 * in a SingleCreate. The result is returned as a Flowable, through asFlowable if the single is
 * Publishable and otherwise through SingleToFlowable and RxPlugins.onAssembly.
 */
package ixrarex.payment;

public final class ProcessAdapter implements ThrowingFunction {

    public final DisconnectHelper process;

    public ProcessAdapter(DisconnectHelper process) {
        this.process = process;
    }

    @Override
    public final Object apply(Object callback) {
        DisconnectHelper process = this.process;
        ResultTask task = (ResultTask) (SuccessCallback) callback;
        task.view = process;
        SingleCreate single = new SingleCreate<>(new ResultTaskSource(task));
        if ((Object) single instanceof Publishable) {
            return ((Publishable) (Object) single).asFlowable();
        } else {
            return RxPlugins.onAssembly(new SingleToFlowable<>(single));
        }
    }
}
