/*
 * Holds the license page's views, all passed to the constructor once and kept in final fields: the
 * root layout, the accept and cancel buttons with the row holding them, a scroll view, the web
 * view and the toolbar's own binding.
 */
package ixrarex.payment;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.ixrarex.payment.ToolbarBinding;

/**
 * Views of fragment_license: the page, its toolbar, and the accept and cancel buttons.
 */
public final class FragmentLicenseBinding {
    public final LinearLayout rootView;
    public final Button acceptButton;
    public final LinearLayout buttons;
    public final Button cancelButton;
    public final ScrollView fragmentContainer;
    /**
     * The web view where the license page appears.
     */
    public final WebView htmlPageView;
    /**
     * The toolbar's views, held as a separate binding.
     */
    public final ToolbarBinding toolbar;

    public FragmentLicenseBinding(LinearLayout rootView, Button acceptButton, LinearLayout buttons, Button cancelButton,
            ScrollView fragmentContainer, WebView htmlPageView, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.buttons = buttons;
        this.cancelButton = cancelButton;
        this.fragmentContainer = fragmentContainer;
        this.htmlPageView = htmlPageView;
        this.toolbar = toolbar;
    }
}
