/*
 * Opens ResendCheckActivity for one transaction when a view is clicked. The DeviceState goes into
 * the intent under the extra key TransactionObject, and the activity is started from the stored
 * context.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

import ru.fenvavo.basempos.transaction.ResendCheckActivity;

public final class ResendCheckClickListener implements View.OnClickListener {
    public final TransactionDetailsFragment host;

    public final Context context;

    public final DeviceState transaction;

    public ResendCheckClickListener(TransactionDetailsFragment host, Context context, DeviceState deviceState) {
        this.host = host;
        this.context = context;
        this.transaction = deviceState;
    }

    @Override
    public final void onClick(View view) {
        // A null host makes the click throw NullPointerException before any activity starts.
        Objects.requireNonNull(host);
        Intent resendCheckIntent = new Intent(context, ResendCheckActivity.class);
        resendCheckIntent.putExtra("TransactionObject", transaction);
        context.startActivity(resendCheckIntent);
    }
}
