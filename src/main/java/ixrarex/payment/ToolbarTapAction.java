package ixrarex.payment;

/**
 * A single tap on the toolbar: hides the keyboard, as every toolbar item does.
 */
public final class ToolbarTapAction implements Listener2 {

    public final BaseToolbarActivity owner;

    public ToolbarTapAction(BaseToolbarActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent() {
        DialogUtils.hideKeyboard(this.owner);
    }
}
