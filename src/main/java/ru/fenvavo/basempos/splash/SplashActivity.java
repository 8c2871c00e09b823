/*
 * Startup screen. onCreate quits at once when an external-application handler is registered and
 * already disposed. Otherwise it inflates the splash layout, requires four views, fills in the
 * version text and logos from the app config, and creates a PaymentSession presenter. onStart runs
 * the session once: a security check chooses between an exit-only error dialog and a permission
 * request whose result goes to a SessionFlow. The presenter field is typed SplashPresenter, but
 * onStart casts it to PaymentSession and reads its fields directly.
 */
package ru.fenvavo.basempos.splash;

import ixrarex.payment.ActivityType;
import ixrarex.payment.CloseClickListener;
import ixrarex.payment.DialogUtils;
import ixrarex.payment.CustomErrorDialogBinding;
import ixrarex.payment.DeviceMatcher;
import ixrarex.payment.ExternalErrorChecker;
import ixrarex.payment.ActivityContext;
import ixrarex.payment.Log2;
import ixrarex.payment.PaymentMethodRegistry;
import ixrarex.payment.PaymentSession;
import ixrarex.payment.PermissionList;
import app.ixrarex.payment.PermissionRequester;
import app.ixrarex.payment.PermissionResultCallback;
import app.ixrarex.payment.SecurityBrokenCheck;
import app.ixrarex.payment.SecurityPassCheck;
import app.ixrarex.payment.SessionCallbacks;
import app.ixrarex.payment.SessionFlow;
import ixrarex.payment.ShowDialogTask;
import app.ixrarex.payment.SplashPresenter;
import ixrarex.payment.TagInterface;
import ixrarex.payment.TerminalConfig3;
import app.ixrarex.payment.VersionHelper;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

public class SplashActivity extends ActivityContext implements TagInterface {

    public SplashPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentMethodRegistry paymentMethods = getSessionApp().featureRegistry;
        // Both conditions must hold to quit; when no EXTERNAL_APPLICATION handler is registered,
        // the splash goes ahead.
        if (paymentMethods.hasHandler(ActivityType.EXTERNAL_APPLICATION) && paymentMethods.getExternalApplication().isDisposed()) {
            // Android skips onStart for an activity finished inside onCreate, so onStart never
            // meets the null presenter this path leaves.
            finish();
            return;
        }
        // Inflated without a parent; it becomes the content view only after every required view
        // has been found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_first, null, false);
        // viewId tracks the id currently being looked up, so a failed lookup reports the name of
        // the missing view.
        int viewId = R.id.activity_first_fragment_container;
        ImageView bankLogoView, additionalLogoView;
        FrameLayout frameLayout = rootView.findViewById(R.id.activity_first_fragment_container);
        String resourceName;
        // Each level sets viewId before its lookup. For example, if app_version_text is missing,
        // viewId still holds R.id.app_version_text when control falls out of the nesting, and that
        // name goes into the exception.
        if (frameLayout != null) {
            viewId = R.id.additional_logo_view;
            additionalLogoView = rootView.findViewById(R.id.additional_logo_view);
            if (additionalLogoView != null) {
                viewId = R.id.app_version_text;
                TextView info = rootView.findViewById(R.id.app_version_text);
                if (info != null) {
                    viewId = R.id.bank_logo_view;
                    bankLogoView = rootView.findViewById(R.id.bank_logo_view);
                    if (bankLogoView != null) {
                        setContentView(rootView);
                        info.setText(VersionHelper.getVersionText(this));
                        // DialogUtils.pickByTheme picks one of the two splash drawables for this
                        // context.
                        bankLogoView.setImageResource(DialogUtils.pickByTheme(this, R.drawable.splash_screen, R.drawable.splash_screen_international));
                        if (getSessionApp().getAppConfig().allowKeyed) {
                            // The allowKeyed flag only changes how the bank logo is scaled here.
                            bankLogoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        if (getSessionApp().getAppConfig().requireZip) {
                            additionalLogoView.setVisibility(View.VISIBLE);
                        }
                        // The presenter receives this activity as its view; onStart later casts
                        // that view back to SplashActivity.
                        presenter = new PaymentSession(getSessionApp(), new PermissionRequester(this), new ExternalErrorChecker(this), this);
                        // The early return is the only way past the exception below.
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        resourceName = rootView.getResources().getResourceName(viewId);

        // Thrown from onCreate, so the activity fails to start.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onStart() {
        super.onStart();
        PaymentSession session = (PaymentSession) this.presenter;
        // Guards against running the flow twice when onStart is called again, such as on a return
        // to the foreground; a repeat call only logs a warning.
        if (session.started) {
            Log2.warn("The view has already been started");
        } else {
            session.started = true;
            TerminalConfig3 config = session.app.getAppConfig();
            boolean securityCheckDisabled = config.securityCheckDisabled;
            // SecurityBrokenCheck is used only when the security check is enabled and the device
            // is not known; otherwise SecurityPassCheck is used. For example,
            // securityCheckDisabled=false on an unknown device selects SecurityBrokenCheck, and
            // securityCheckDisabled=true selects SecurityPassCheck whatever the device. The dialog
            // branch runs when check() returns false.
            if (!(!securityCheckDisabled && !DeviceMatcher.isKnownDevice() ? new SecurityBrokenCheck() : new SecurityPassCheck()).check()) {
                // device failed the security check: offer only to exit
                SplashActivity activity = (SplashActivity) session.view;
                CustomErrorDialogBinding binding = CustomErrorDialogBinding.inflate(activity.getLayoutInflater());
                DialogPlusBuilder builder = new DialogPlusBuilder(activity);
                builder.holder = new ViewHolder(binding.rootView);
                // With isCancelable false, back presses and outside touches cannot dismiss the
                // dialog; the accept button closes the activity through CloseClickListener.
                builder.isCancelable = false;
                builder.setGravity(Gravity.BOTTOM);
                builder.contentBackgroundResource = R.color.dialogBackgroundColor;
                DialogPlus dialog = builder.create();
                binding.titleText.setText(R.string.on_security_broken_title);
                binding.contentText.setText(R.string.on_security_broken_description);
                binding.acceptButton.setText(R.string.on_security_broken_exit);
                binding.acceptButton.setOnClickListener(new CloseClickListener(activity));
                DialogUtils.setupHelpButton(dialog, activity);
                // The dialog is shown through ShowDialogTask posted with runOnUiThread.
                activity.runOnUiThread(new ShowDialogTask(activity, dialog));
            } else {
                SessionFlow flow = new SessionFlow(session.errorChecker,
                        new SessionCallbacks(session.app, session.view, session.errorChecker));
                // Pairs the session with the new flow so the permission result can carry the
                // startup on.
                PermissionResultCallback callback = new PermissionResultCallback(session, flow);
                PermissionRequester requester = (PermissionRequester) session.permissionRequester;
                // PermissionList builds the permission names from the requester; toArray(new
                // String[0]) returns a String[] sized to the list.
                requester.request(callback, new PermissionList(requester).toArray(new String[0]));
            }
        }
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.activity_first_fragment_container;
    }

    @Override
    public boolean isBackNavigationEnabled() {
        Log2.warn("isSessionExpire");
        // Always reports back navigation as disabled for this screen.
        return false;
    }
}
