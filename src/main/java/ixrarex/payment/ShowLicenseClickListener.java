package ixrarex.payment;

import android.view.View;

public final class ShowLicenseClickListener implements View.OnClickListener {
    public final LicenseFragment fragment;

    public ShowLicenseClickListener(LicenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResultEntry resultEntry = this.fragment.presenter;
        EventSource eventSource = resultEntry.host.getSessionApp().readerOutput.getEventSource();
        // Stores ShowLicense as false and commits it before navigating to the next screen.
        Boolean value = Boolean.FALSE;
        ((PreferenceWriter) ((ValueBinding) ((DefaultEventSource) eventSource).createBinding(value, "ShowLicense", Boolean.class)).writer).editor.commit();
        SessionRouter.navigate(resultEntry.host.getSessionApp(), false, false);
    }
}
