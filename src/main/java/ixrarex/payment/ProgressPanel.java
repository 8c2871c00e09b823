/*
 * Contract for a payment panel: it shows rolled images, starts a payment from transaction
 * requests, user id, bonus and options, builds receipt items, and manages its view, enabled state,
 * visibility, click listener and reset.
 */
package ixrarex.payment;

import android.widget.ProgressBar;

import java.util.List;

import ru.fenvavo.basempos.util.gui.RolledImageView;

public interface ProgressPanel extends Marker3 {

    void showRolledImage(String str, String transactionId, String imageData, RolledImageView imageView, ProgressBar cacheKey);

    RawTransaction startPayment(List<TransactionRequest3> transactionRequest, long userId, Integer bonus, PaymentOptions pendingTransactionInfo);

    /** The showcase cart's items as the receipt lists them (ReceiptBuilder). */
    ItemSequence buildItems(List<TransactionRequest3> items, long total, Integer currencyCode, TaxSystem itemSettings);

    BaseFragment getPanelView();

    void setEnabled(boolean z);

    void hide();

    boolean isShowing();

    void clear();

    void setListener(ResponseCallbackHolder onClickListener);

    void reset();
}
