/*
 * Entry screen for requests from an external application. onCreate marks the external API handle
 * ready, inflates the layout and checks its required views. Then it either cancels through the
 * bridge when no intent arrived, or requests permissions and hands the bridge and intent router to
 * the permission callback.
 */
package ru.fenvavo.feature.externalapplication;

import ixrarex.payment.ExternalAppBridge;
import ixrarex.payment.ExternalOperationRunnable;
import ixrarex.payment.ActivityContext;
import ixrarex.payment.PermissionCallback;
import ixrarex.payment.PermissionList;
import app.ixrarex.payment.PermissionRequester;
import app.ixrarex.payment.VersionHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class ExternalApplicationActivity extends ActivityContext {

    public static final int NONE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ExternalApiImpl) getSessionApp().featureRegistry.getExternalApplication()).ready=true;
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.external_application_activity, null, false);
        // viewId always holds the view being checked, so the exception names the first one
        // missing. For example, with app_version_text present but bank_logo_view absent, the
        // message names bank_logo_view.
        int viewId = R.id.app_version_text;
        TextView appVersionTextView = view.findViewById(R.id.app_version_text);
        if (appVersionTextView != null) {
            viewId = R.id.bank_logo_view;
            if (view.findViewById(R.id.bank_logo_view) != null) {
                viewId = R.id.fragment_container;
                if (view.findViewById(R.id.fragment_container) != null) {
                    setContentView(view);
                    appVersionTextView.setText(VersionHelper.getVersionText(this));
                    Intent intent = getIntent();
                    ExternalAppBridge bridge = new ExternalAppBridge(this);
                    // Without an intent there is nothing to route, so the bridge cancels and no
                    // permissions are requested.
                    if (intent == null) {
                        bridge.bridge.onCancel();
                        return;
                    }
                    ExternalOperationRunnable intentRouter = new ExternalOperationRunnable(intent, bridge);
                    PermissionRequester permissionRequester = new PermissionRequester(this);
                    permissionRequester.request(new PermissionCallback(bridge, intentRouter), new PermissionList(permissionRequester).toArray(new String[0]));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.fragment_container;
    }
}
