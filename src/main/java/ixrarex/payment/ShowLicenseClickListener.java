/*
 * On click, writes false under the "ShowLicense" key in the session's storage and commits it, then
 * navigates the session app with both flags false.
 */
package ixrarex.payment;

import android.view.View;

public final class ShowLicenseClickListener implements View.OnClickListener {
    public final LicenseFragment fragment;

    public ShowLicenseClickListener(LicenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LicensePresenter resultEntry = this.fragment.presenter;
        // The storage must be a StorageAdapter, or the cast on the next line fails.
        EventSource eventSource = resultEntry.host.getSessionApp().coreClient.getStorage();
        Boolean value = Boolean.FALSE;
        ((PreferenceEditor) ((StorageBinding) ((StorageAdapter) eventSource).createBinding(value, "ShowLicense", Boolean.class)).edit).editor.commit();
        SessionRouter.navigate(resultEntry.host.getSessionApp(), false, false);
    }
}
