package ixrarex.payment;

/**
 * Puts a back item and the fragment's title on the host's toolbar, keeping the one it had.
 */
public final class ToolbarSetupAction implements ChainableConsumer<BaseToolbarActivity> {
    public final WebViewFragment fragment;

    public ToolbarSetupAction(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(BaseToolbarActivity activity) {
        activity.keepToolbar();
        activity.showBackMenu();
        activity.showTitle(fragment.toolbarTitle);
    }
}
