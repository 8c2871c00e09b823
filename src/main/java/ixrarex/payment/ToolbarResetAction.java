package ixrarex.payment;

/**
 * Clears what ToolbarSetupAction put on the host's toolbar.
 */
public final class ToolbarResetAction implements ChainableConsumer<BaseToolbarActivity> {
    public final WebViewFragment fragment;

    public ToolbarResetAction(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(BaseToolbarActivity activity) {
        activity.resetToolbar();
    }
}
