/*
 * On perform, sends a new Event2, built with the default builder, to the host's instructions.
 */
package ixrarex.payment;

public final class ShowDialogAction implements Action2 {
    public final AnimationPresenter host;

    @Override
    public final void perform() {
        this.host.instructions.onEvent(new Event2.Builder().build());
    }

    public ShowDialogAction(AnimationPresenter host) {
        this.host = host;
    }
}
