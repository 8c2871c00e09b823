/*
 * Shows the crash screen and reports whether sending the logs worked. onCreate reads the send-logs
 * result from the intent, builds a TransactionRequester as presenter, inflates and checks the
 * layout, tints the branded layer of the crash image and wires both buttons. It then posts
 * CrashFinishRunnable when the device is not configured, or otherwise shows the success dialog or
 * the error dialog. animateConstraints lets callers change the layout's constraints with an
 * animated transition.
 */
package ru.fenvavo.basempos.crash;

import ixrarex.payment.DialogUtils;
import ixrarex.payment.ChainableConsumer;
import ixrarex.payment.CrashClickListener;
import app.ixrarex.payment.CrashFinishRunnable;
import app.ixrarex.payment.CrashPresenter;
import ixrarex.payment.CrashReportClickListener;
import ixrarex.payment.CrashRestartRunnable;
import app.ixrarex.payment.CrashView;
import ixrarex.payment.FadeTransition;
import ixrarex.payment.ActivityContext;
import app.ixrarex.payment.SendLogsSuccessRunnable;
import ixrarex.payment.TransactionRequester;
import ixrarex.payment.ViewHolder2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.transition.ChangeBounds;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public final class CrashActivity extends ActivityContext implements CrashView {

    public ViewHolder2 binding;
    public CrashPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Defaults to false, so without the extra the error dialog is shown on a configured
        // device.
        boolean sendLogsResult = getIntent().getBooleanExtra("SendLogsResultKey", false);
        // Built before super.onCreate; this activity is passed both as the activity and as the
        // CrashView the requester reports to.
        presenter = new TransactionRequester(this, this, sendLogsResult);

        // Set before super.onCreate and before any view is inflated, so the inflated layout uses
        // this theme.
        setTheme(android.R.style.Theme_Holo_Light_NoActionBar);

        super.onCreate(savedInstanceState);
        View androidContent = getLayoutInflater().inflate(R.layout.crash_activity, null, false);

        // Each required view is looked up in turn; a missing one throws NullPointerException
        // naming its resource, so a broken layout fails during onCreate rather than later.
        int crashExitButton = R.id.crash_exit_button;
        Button crashExitButton2 = androidContent.findViewById(crashExitButton);
        if (crashExitButton2 == null) {
            String name = androidContent.getResources().getResourceName(crashExitButton);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        } else {
            int crashImage = R.id.crash_image;
            ImageView crashImage2 = androidContent.findViewById(crashImage);
            if (crashImage2 == null) {
                String name = androidContent.getResources().getResourceName(crashImage);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            } else {
                int crashSendLogsButton = R.id.crash_send_logs_button;
                Button crashSendLogsButton2 = androidContent.findViewById(crashSendLogsButton);
                if (crashSendLogsButton2 == null) {
                    String name = androidContent.getResources().getResourceName(crashSendLogsButton);
                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                } else {
                    int crashTitleText = R.id.crash_title_text;
                    TextView crashTitleText2 = androidContent.findViewById(crashTitleText);
                    if (crashTitleText2 == null) {
                        String name = androidContent.getResources().getResourceName(crashTitleText);
                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                    } else {
                        // The inflated root is cast to ConstraintLayout, so crash_activity must
                        // have a ConstraintLayout at its root.
                        binding = new ViewHolder2((ConstraintLayout) androidContent, crashExitButton2, crashImage2, crashSendLogsButton2, crashTitleText2);

                        setContentView(androidContent);

                        // crash_image_full must be a LayerDrawable with a layer of id
                        // crash_image_branded_part; that layer is replaced by the branded drawable
                        // tinted from the primary color with factor 0.5.
                        LayerDrawable crashImageFull = (LayerDrawable) getDrawable(R.drawable.crash_image_full);
                        Drawable brandedPart = getDrawable(R.drawable.crash_image_branded_part);
                        brandedPart.setColorFilter(DialogUtils.createTintColorFilter(getResources().getColor(R.color.colorPrimary), 0.5F));
                        crashImageFull.setDrawableByLayerId(R.id.crash_image_branded_part, brandedPart);
                        binding.imageView.setImageDrawable(crashImageFull);
                        binding.secondaryButton.setOnClickListener(new CrashClickListener(this));
                        binding.primaryButton.setOnClickListener(new CrashReportClickListener(this));

                        // The presenter is cast back to TransactionRequester to read its fields;
                        // an unconfigured device posts the finish runnable on the UI thread, and
                        // otherwise autoRequest, the intent flag, picks the dialog: true gives
                        // success, false gives error.
                        TransactionRequester requester = (TransactionRequester) presenter;
                        if (!requester.activity.getSessionApp().getDeviceConfig().isConfigured()) {
                            CrashActivity crashView = (CrashActivity) requester.presenter;
                            crashView.runOnUiThread(new CrashFinishRunnable(crashView));
                        } else {
                            boolean sendLogs = requester.autoRequest;
                            CrashView crashView = requester.presenter;
                            if (sendLogs) {
                                crashView.showSendLogsSuccessDialog();
                            } else {
                                crashView.showSendLogsErrorDialog();
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only checks that a presenter exists and does not call super, so the back button does not
        // close this screen.
        Objects.requireNonNull(presenter);
    }

    /**
     * Clones the root's current constraints, lets the caller edit the copy, starts a delayed
     * fade-and-bounds transition lasting small_animation_duration, then applies the copy; the
     * transition has to begin before applyTo so that the change is animated.
     */
    public final void animateConstraints(ChainableConsumer<ConstraintSet> actions) {
        ConstraintSet builder = new ConstraintSet();
        builder.clone(binding.root);
        actions.accept(builder);

        TransitionSet animation = new TransitionSet();
        animation.addTransition(new FadeTransition(3));
        animation.addTransition(new ChangeBounds());
        animation.setDuration(getResources().getInteger(R.integer.small_animation_duration));
        TransitionManager.beginDelayedTransition(binding.root, animation);

        ConstraintLayout view = binding.root;
        builder.applyTo(view);

        // Drop the layout's own constraint set after applying the builder
        view.setConstraintSet(null);
    }

    /**
     * Shows the success title and description with SendLogsSuccessRunnable as the action and false
     * as the flag.
     */
    public void showSendLogsSuccessDialog() {
        SendLogsSuccessRunnable action = new SendLogsSuccessRunnable(this);
        showDialog(getString(R.string.operation_successful),
                getString(R.string.send_logs_dialog_success_description),
                false, action);
    }

    /**
     * Shows the error dialog through showContinueDialog with CrashRestartRunnable as the action
     * and false as the flag.
     */
    public void showSendLogsErrorDialog() {
        CrashRestartRunnable action = new CrashRestartRunnable(this);
        showContinueDialog(getString(R.string.send_logs_dialog_error_title),
                getString(R.string.send_logs_dialog_error_description),
                false, action);
    }

}
