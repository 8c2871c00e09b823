/*
 * Click handler that logs a button event with analytics, registers a ScanSearchListener for the
 * fragment as the scanning activity's result listener, and opens that activity.
 */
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
        // The result listener is a static field, so each click replaces any earlier listener, and
        // it is set before the activity starts.
        BaseActivityForScanning.resultListener = new ScanSearchListener(resultScreen);
        Intent intent = new Intent(resultScreen.operationActivity, BaseActivityForScanning.class);
        // Throws IllegalStateException when the fragment is not attached to an activity.
        resultScreen.startActivity(intent);
    }
}
