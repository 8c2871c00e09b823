package ixrarex.payment;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import ru.fenvavo.basempos.barcode.BaseActivityForScanning;

public final class ScanButtonClickListener implements View.OnClickListener {

    public final OperationsListFragment fragment;

    public ScanButtonClickListener(OperationsListFragment resultScreen) {
        this.fragment = resultScreen;
    }

    @Override
    public final void onClick(View v) {
        OperationsListFragment resultScreen = this.fragment;
        Objects.requireNonNull(resultScreen);
        AnalyticsTracker.trackButton("BUTTON_Баркод");
        BaseActivityForScanning.resultListener = resultScreen;
        Intent intent = new Intent(resultScreen.operationActivity, BaseActivityForScanning.class);
        FragmentHostActivity.HostCallbacks host = (FragmentHostActivity.HostCallbacks) resultScreen.host;
        if (host != null) {
            FragmentHostActivity activity = host.activity;
            activity.startingActivity = true;
            try {
                int requestCode = ActivityHelper.defaultRequestCode;
                activity.startActivityForResult(intent, -1, null);
                activity.startingActivity = false;
            } catch (Throwable th) {
                activity.startingActivity = false;
                throw th;
            }
        } else {
            throw new IllegalStateException("Fragment " + resultScreen + " not attached to Activity");
        }
    }
}
