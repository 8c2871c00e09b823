/*
 * Fragment that shows a license page in a WebView, with accept and cancel buttons and a toolbar.
 * onCreateView binds the layout's views into a FragmentLicenseBinding. onViewCreated builds a
 * LicensePresenter from the "HtmlPage" argument, sets up the toolbar and listeners, and loads the
 * page. onDestroyView drops the binding. Everything in onViewCreated and the menu handler reads
 * the binding or the presenter, so it relies on that lifecycle order.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.Objects;

import app.ixrarex.payment.ToolbarBinding;
import ru.fenvavo.softpos.alfaru.R;

public class LicenseFragment extends BaseFragment implements LicenseView {
    public FragmentLicenseBinding binding;
    public LicensePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_license, viewGroup, false);
        // i always holds the id being looked up, so when a view is missing the exception below
        // names the first id that failed.
        int i = R.id.acceptButton;
        Button button = (Button) inflate.findViewById(R.id.acceptButton);
        if (button != null) {
            i = R.id.buttons;
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.buttons);
            if (linearLayout != null) {
                i = R.id.cancelButton;
                Button button2 = (Button) inflate.findViewById(R.id.cancelButton);
                if (button2 != null) {
                    i = R.id.fragment_container;
                    ScrollView scrollView = (ScrollView) inflate.findViewById(R.id.fragment_container);
                    if (scrollView != null) {
                        i = R.id.html_page_view;
                        WebView webView = (WebView) inflate.findViewById(R.id.html_page_view);
                        if (webView != null) {
                            i = R.id.toolbar;
                            View findViewById = inflate.findViewById(R.id.toolbar);
                            if (findViewById != null) {
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(findViewById);
                                LinearLayout linearLayout2 = (LinearLayout) inflate;
                                this.binding = new FragmentLicenseBinding(linearLayout2, button, linearLayout, button2, scrollView, webView, toolbarBinding);
                                return linearLayout2;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view hierarchy isn't held after destruction; binding stays null until the
        // next onCreateView.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ActivityContext hostActivity = getHostActivity();
        Bundle bundle2 = getArguments();
        // Arguments are required; without them this throws NullPointerException before the
        // presenter is built.
        Objects.requireNonNull(bundle2);
        String string = bundle2.getString("HtmlPage");
        this.presenter = new LicensePresenter(hostActivity, this, string);
        ActivityContext hostActivity2 = getHostActivity();
        String string2 = hostActivity2.getString(R.string.license_agreement);
        Toolbar toolbar = this.binding.toolbar.toolbar;
        toolbar.setElevation(getResources().getDimension(R.dimen.medium_elevation));
        toolbar.setContentInsetsRelative(0, 0);
        // 0 is View.VISIBLE.
        this.binding.toolbar.title.setVisibility(0);
        this.binding.toolbar.title.setText(string2);
        ActionMenuView actionMenuView = this.binding.toolbar.menuView;
        actionMenuView.setOnMenuItemClickListener(new MenuItemClickListener(this));
        // The call menu item is inflated only when the app config doesn't hide it.
        if (!hostActivity2.getSessionApp().getAppConfig().hideCallMenu) {
            hostActivity2.getMenuInflater().inflate(R.menu.call_menu_item, actionMenuView.getMenu());
        }
        this.binding.acceptButton.setOnClickListener(new ShowLicenseClickListener(this));
        this.binding.cancelButton.setOnClickListener(new ClickForwarder(this));
        LicensePresenter resultEntry = this.presenter;
        LicenseView licenseView = resultEntry.view;
        String str = resultEntry.name;
        // The WebView content is the presenter's name field, passed to DialogUtils.loadBase64Html;
        // the presenter's view is cast back to LicenseFragment.
        DialogUtils.loadBase64Html(((LicenseFragment) licenseView).binding.htmlPageView, str);
    }

    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Only the call item acts, by asking the host activity to call the contact center.
        // Returning true marks every item as handled.
        if (menuItem.getItemId() == R.id.action_call) {
            ((LicenseFragment) this.presenter.view).getHostActivity().callContactCenter();
        }
        return true;
    }

    public final ActivityContext getHostActivity() {
        // Throws ClassCastException if the hosting activity isn't an ActivityContext, and returns
        // null when the fragment is detached.
        return (ActivityContext) getActivity();
    }
}
