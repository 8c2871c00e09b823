package ixrarex.payment;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Opens a transaction screen from a request config. launch records an analytics event for the
 * button label and builds the goods list from the payload. It then puts the transaction type,
 * amount, workflow flag, accounting subject, tax rate and goods into an intent. The subclass hook
 * runs before the activity is opened.
 */
public abstract class TransactionIntentLauncher {

    public final ActivityContext activity;

    public TransactionIntentLauncher(ActivityContext activity) {
        this.activity = activity;
    }

    public final void launch(String trackingLabel, Class<?> targetClass, RequestConfig5 payload, boolean amountAsListControl) {
        AnalyticsTracker.trackButton(trackingLabel);

        // The goods list is built from the amount, the session app's notifier result, the tax rate
        // and the mapped excise type. Copying it into an ArrayList gives putExtra a Serializable
        // list.
        var goodsData = new ArrayList<>(DialogUtils.buildAccountingSubjects(payload.timestamp, activity.getSessionApp().notifier.result, payload.dataSource, (ProductType3) new ExciseTypeMapper().map(payload.listener), activity));

        var intent = new Intent(activity, targetClass);
        intent.putExtra("TransactionType", payload.modeOption);
        // With amountAsListControl set, the amount goes in as its text form, so a value of 1500
        // becomes the string "1500". Otherwise it goes in as a Serializable value.
        intent.putExtra("Amount", amountAsListControl ? new StringBuilder().append(payload.timestamp).toString() : (Serializable) payload.timestamp);
        intent.putExtra("WorkflowPayment", payload.enabled);
        intent.putExtra("AccountingSubject", payload.listener);
        intent.putExtra("TaxRate", payload.dataSource);
        intent.putExtra("GoodsData", goodsData);

        // The hook runs after the intent is built and before openActivity, so it cannot change the
        // extras.
        onBeforeLaunch();
        activity.openActivity(intent);
    }

    // Hook chamado antes de abrir a activity.
    public abstract void onBeforeLaunch();
}
