/*
 * Shows a URL or an HTML string in a WebViewFragment by replacing the content of one container
 * view through a FragmentManager. The Builder constructor fixes the manager, the container id and
 * the toolbar flag. The title, open-links-in-browser and restore-after-close options are assigned
 * to the Builder's public fields before build() copies everything into the immutable launcher.
 * show() packs all options into the fragment's argument Bundle and commits the replacement on the
 * back stack.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class HtmlDialogLauncher {

    public final FragmentManager activity;
    public final int containerId;
    public final boolean useToolbar;
    public final String toolbarTitle;
    public final boolean openLinksInBrowser;
    public final boolean restoreAfterClose;

    private HtmlDialogLauncher(HtmlDialogLauncher.Builder builder) {
        activity = builder.activity;
        containerId = builder.containerId;
        useToolbar = builder.useToolbar;
        toolbarTitle = builder.toolbarTitle;
        openLinksInBrowser = builder.openLinksInBrowser;
        restoreAfterClose = builder.restoreAfterClose;
    }

    /**
     * Each call creates a new fragment; because the transaction goes on the back stack, pressing
     * back restores what the container held before.
     */
    public final void show(String destination, String html) {
        Bundle args = new Bundle();
        // These key strings must match the ones the fragment reads; if a key is mismatched, the
        // reader gets the Bundle default, which is null or false.
        args.putString("DestinationUrl", destination);
        args.putString("Html", html);
        args.putBoolean("UseToolbarKey", useToolbar);
        args.putString("ToolbarTitle", toolbarTitle);
        args.putBoolean("OpenLinksInBrowserKey", openLinksInBrowser);
        args.putBoolean("RestoreCurrentDialogPlusAfterClosingKey", restoreAfterClose);

        WebViewFragment fr = new WebViewFragment();
        fr.setArguments(args);

        FragmentTransaction transaction = activity.beginTransaction();
        transaction.replace(containerId, fr);
        transaction.addToBackStack(null);
        // commit() runs the transaction asynchronously, and it throws IllegalStateException if
        // called after the host's state has been saved.
        transaction.commit();
    }

    public static class Builder {
        public final FragmentManager activity;
        public final int containerId;
        public final boolean useToolbar;
        /**
         * These three options stay null or false unless they are assigned before build().
         */
        public String toolbarTitle;
        public boolean openLinksInBrowser;
        public boolean restoreAfterClose;

        public Builder(FragmentManager activity, int containerId, boolean useToolbar){
            this.activity = activity;
            this.containerId = containerId;
            this.useToolbar = useToolbar;
        }

        public HtmlDialogLauncher build()  {
            return new HtmlDialogLauncher(this);
        }
    }

}
