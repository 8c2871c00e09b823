/*
 * Shows a web page or an HTML string in a WebView, with an optional toolbar. onCreateView inflates
 * and checks the layout, binds its views, and reads the URL, the HTML and three switches from the
 * arguments into a DefaultWebViewPresenter and fields. onViewCreated then wires the WebView's
 * clients and download listener, loads the URL if set, else the HTML, else posts
 * MissingContentAction. onStart and onStop run toolbar setup and reset through withToolbar.
 * onDestroyView detaches the clients, destroys the WebView and drops binding, so binding is usable
 * only between onCreateView and onDestroyView.
 */
package ixrarex.payment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public class WebViewFragment extends BaseFragment implements TrackDataCallback {

    public ActivityContext activity;
    public ButtonConfig router;
    public ScreenViews binding;

    /**
     * Built as a DefaultWebViewPresenter in onCreateView and also registered as the WebView's
     * download listener.
     */
    public WebViewPresenter downloadListener;
    public boolean useToolbar;
    /**
     * When set, onViewCreated stashes the progress dialog as the activity's pending dialog and
     * onResume asks the activity to dismiss it.
     */
    public boolean restoreDialogAfterClose;
    public boolean openLinksInBrowser;
    public String toolbarTitle;

    public final void withToolbar(ChainableConsumer<BaseToolbarActivity> function) {
        // Does nothing when useToolbar is false. When it is true, the host must be a
        // BaseToolbarActivity, or onStart and onStop throw IllegalArgumentException.
        if (useToolbar && !(activity instanceof BaseToolbarActivity)) {
            throw new IllegalArgumentException("Activity not instance of ToolbarActivity");
        } else if (useToolbar) {
            function.accept((BaseToolbarActivity) this.activity);
        }
    }

    /**
     * A missing browser is only logged at debug level; the caller gets no exception and no result.
     */
    public static void openInBrowser(WebViewFragment fragment, String url) {
        Objects.requireNonNull(fragment);
        try {
            fragment.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
	    final String str = "Can't find default browser ";
            Log2.debug(str + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_fragment, container, false);
        // missingId tracks which view is being checked, so the exception below names the first
        // required view that is absent.
        int missingId = R.id.progress_bar_web_view;
        ProgressBar progressBar = view.findViewById(R.id.progress_bar_web_view);
        if (progressBar != null) {
            missingId = R.id.webView;
            WebView webView = view.findViewById(R.id.webView);
            if (webView != null) {
                // The inflated root is cast to LinearLayout; any other root type throws
                // ClassCastException.
                ScreenViews binding = new ScreenViews((LinearLayout) view, progressBar, webView);
                this.binding = binding;

                Bundle bundle = getArguments();
	        // Both the arguments and the host activity are required. The host must also be a
	        // ActivityContext, or the cast below fails.
	        Objects.requireNonNull(getActivity());
	        Objects.requireNonNull(bundle);
	        // The activity field is set here, before the presenter is built, because later code
	        // reads it through the presenter's view.
	        final ActivityContext activity = (ActivityContext) getActivity();
                this.activity = activity;
                // The presenter gets this fragment as its view; onViewCreated casts that view back
                // to WebViewFragment to reach binding and fields.
                downloadListener = new DefaultWebViewPresenter(
                        this,
                        activity,
                        activity.getString(R.string.downloading_file_description),
                        bundle.getString("DestinationUrl"),
                        bundle.getString("Html")
                );
                // Missing boolean keys read as false and missing string keys as null, so arguments
                // with neither URL nor HTML end in MissingContentAction.
                useToolbar = bundle.getBoolean("UseToolbarKey");
                toolbarTitle = bundle.getString("ToolbarTitle");
                openLinksInBrowser = bundle.getBoolean("OpenLinksInBrowserKey");
                restoreDialogAfterClose = bundle.getBoolean("RestoreCurrentDialogPlusAfterClosingKey");

                return binding.container;
            }
        }
        // Reached only when a required view is missing; the exception message carries the resource
        // name of the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The clients are cleared before destroy, and binding is set to null afterwards, so any
        // later use of binding in this fragment throws NullPointerException.
        binding.webView.setWebChromeClient(null);
        binding.webView.setWebViewClient(null);
        binding.webView.destroy();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when the argument flag was set; asks the activity to dismiss its pending dialog.
        if (restoreDialogAfterClose) {
            activity.dismissPendingDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Toolbar setup runs on every start and its reset on every stop, and both only when
        // useToolbar is set.
        withToolbar(new ToolbarSetupAction(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        withToolbar(new ToolbarResetAction(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The progress client gets the binding, so it can reach the progress bar next to the
        // WebView.
        binding.webView.setWebChromeClient(new WebProgressClient(binding));
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new SslWebViewClient(this));
        binding.webView.setDownloadListener(downloadListener);
	// The local variable shadows the field and casts it; the URL and HTML read below were fixed in
	// onCreateView.
	DefaultWebViewPresenter downloadListener = (DefaultWebViewPresenter) this.downloadListener;
        String destinationUrl = downloadListener.destinationUrl;
        // A URL wins over HTML, and JavaScript is enabled only on this URL path.
        if (destinationUrl != null) {
            ((WebViewFragment) downloadListener.view).binding.webView.getSettings().setJavaScriptEnabled(true);
            ((WebViewFragment) downloadListener.view).binding.webView.loadUrl(destinationUrl);
        } else {
            String html = downloadListener.html;
            if (html != null) {
                ((WebViewFragment) downloadListener.view).binding.webView.getSettings().setDefaultTextEncodingName("utf-8");
                // When a width can be parsed from the HTML, the scale is computed for that width
                // plus 20; for example, a width of 300 passes 320.
                Integer width = DialogUtils.parseDivWidth(html);
                if (width != null) {
                    ((WebViewFragment) downloadListener.view).binding.webView.setInitialScale(DialogUtils.calculateScalePercent(width + 20, ((WebViewFragment) downloadListener.view).activity));
                }
                // Touches are blocked unless links should open in the browser.
                if (!((WebViewFragment) downloadListener.view).openLinksInBrowser) {
                    ((WebViewFragment) downloadListener.view).binding.webView.setOnTouchListener(TouchBlocker.INSTANCE);
                }
                DialogUtils.loadBase64Html(((WebViewFragment) downloadListener.view).binding.webView, html);
            } else ((WebViewFragment) downloadListener.view).activity.runOnUiThread(new MissingContentAction(((WebViewFragment) downloadListener.view)));
        }

        if (restoreDialogAfterClose) {
            // The current progress dialog becomes the pending one, so onResume can dismiss it.
            activity.pendingDialog = activity.progressDialog;
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host from getActivity must be an ActivityContext, or the cast throws; its progress
        // dialog is dismissed on every attach.
        super.onAttach(context);
	((ActivityContext) getActivity()).dismissProgressDialog();
    }
}
