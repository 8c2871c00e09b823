package ixrarex.payment;

/**
 * Puts a back item and the fragment's title on the host's toolbar.
 */
public final class ToolbarSetupAction implements ChainableConsumer<BaseToolbarActivity> {
    public final WebViewFragment fragment;

    public ToolbarSetupAction(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(BaseToolbarActivity activity) {
        activity.showBackMenu();
        activity.showTitle(fragment.toolbarTitle);
    }
}
