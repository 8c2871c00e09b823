/*
 * Holds direct references to the payment screen's views, each set once in the constructor and
 * never changed, so code reaches them without lookups. The toolbar is kept as its own nested
 * ToolbarBinding rather than a single view.
 */
package app.ixrarex.payment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.fenvavo.basempos.gui.animation.loading.LoadingIndicator;

/**
 * Views of activity_m_visa_payment.
 */
public final class MVisaPaymentBinding {
    public final LinearLayout rootView;
    public final LoadingIndicator loadingIndicator;
    public final TextView statusWaitingText;
    public final Button cancelButton;
    public final TextView hintTitle;
    public final ImageView qrCodeImage;
    public final ToolbarBinding toolbar;

    /**
     * No view is checked for null here, so a missing view must be caught before this is called, as
     * ToolbarBinding.bind does for the toolbar.
     */
    public MVisaPaymentBinding(LinearLayout rootView, LoadingIndicator loadingIndicator, TextView statusWaitingText, Button cancelButton, TextView hintTitle, ImageView qrCodeImage, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.statusWaitingText = statusWaitingText;
        this.cancelButton = cancelButton;
        this.hintTitle = hintTitle;
        this.qrCodeImage = qrCodeImage;
        this.toolbar = toolbar;
    }
}
