package ixrarex.payment;

/**
 * Puts back the host's toolbar as it was before ToolbarSetupAction put the page's on it.
 */
public final class ToolbarResetAction implements ChainableConsumer<BaseToolbarActivity> {
    public final WebViewFragment fragment;

    public ToolbarResetAction(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(BaseToolbarActivity activity) {
        activity.showToolbar(activity.keptToolbar);
    }
}
