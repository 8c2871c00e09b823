/*
 * Each perform call emits a new BaseRequest marked AuthResult2.SUCCESSFUL with its other three
 * fields null; the owner argument is not stored.
 */
package ixrarex.payment;

/**
 * Reports a successful result to the emitter.
 */
public class SuccessAction extends AbstractAction {

    public final ResultEmitter emitter;

    public SuccessAction(AbstractActionOwner owner, ResultEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void perform() {
        emitter.onResult(new BaseRequest<>(AuthResult2.SUCCESSFUL, null, null, null));
    }
}
