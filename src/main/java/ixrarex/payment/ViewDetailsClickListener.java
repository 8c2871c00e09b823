/*
 * On click, has DialogUtils call the static PhoneNumberHolder.phoneNumber for the host, reading
 * the number at click time.
 */
package ixrarex.payment;

import android.view.View;

public final class ViewDetailsClickListener implements View.OnClickListener {

    public final ActivityContext host;

    public ViewDetailsClickListener(ActivityContext host) {
        this.host = host;
    }

    @Override
    public final void onClick(View ignore) {
        DialogUtils.callPhoneWithPermissions(host, PhoneNumberHolder.phoneNumber);
    }
}
