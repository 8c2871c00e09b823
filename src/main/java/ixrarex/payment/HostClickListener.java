/*
 * Click listener that hands the stored host and PhoneNumberHolder's static phoneNumber to
 * DialogUtils.callPhoneWithPermissions; the number is read at click time.
 */
package ixrarex.payment;

import android.view.View;

public final class HostClickListener implements View.OnClickListener {
    public final ActivityContext host;

    @Override
    public final void onClick(View view) {
        DialogUtils.callPhoneWithPermissions(this.host, PhoneNumberHolder.phoneNumber);
    }

    public HostClickListener(ActivityContext hostActivity) {
        this.host = hostActivity;
    }
}
