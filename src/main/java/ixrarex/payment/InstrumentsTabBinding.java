/*
 * Holds nineteen views of one payment-instruments tab as final public fields, each set once by the
 * constructor and never changed afterwards. The views fall into six payment methods (alipay,
 * crypto, dynamic QR, mVisa, card and cash), each with an ImageButton and a FrameLayout container,
 * plus two LinearLayouts.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * The views of layout instruments_tab_view, looked up once by PaymentInstrumentsTab.bindTabView.
 */
public class InstrumentsTabBinding {
    public final LinearLayout root;
    public final View alipayButtonDelimeter;
    public final FrameLayout alipayContainer;
    /**
     * Crypto is the only method here with no delimiter view; the other five each have one.
     */
    public final FrameLayout cryptoContainer;
    public final View dynamicQrButtonDelimeter;
    public final FrameLayout dynamicQrContainer;
    public final View mVisaButtonDelimeter;
    public final FrameLayout mVisaContainer;
    /**
     * Same type as root and passed separately; nothing here makes them differ or be the same view.
     */
    public final LinearLayout instrumentsTab;
    public final ImageButton payByAlipayButton;
    public final ImageButton payByCardButton;
    public final View payByCardButtonDelimeter;
    public final FrameLayout payByCardContainer;
    public final ImageButton payByCashButton;
    public final View payByCashButtonDelimeter;
    public final FrameLayout payByCashContainer;
    public final ImageButton payByCryptoMoneyButton;
    public final ImageButton payByDynamicQrButton;
    public final ImageButton payByMVisaButton;

    /**
     * Arguments are positional in field order and many share a type (six FrameLayouts, six
     * ImageButtons, five Views, two LinearLayouts), so swapping two of one type still compiles and
     * binds the wrong view.
     */
    public InstrumentsTabBinding(LinearLayout root, View alipayButtonDelimeter, FrameLayout alipayContainer,
                                 FrameLayout cryptoContainer, View dynamicQrButtonDelimeter,
                                 FrameLayout dynamicQrContainer, View mVisaButtonDelimeter,
                                 FrameLayout mVisaContainer, LinearLayout instrumentsTab,
                                 ImageButton payByAlipayButton, ImageButton payByCardButton,
                                 View payByCardButtonDelimeter, FrameLayout payByCardContainer,
                                 ImageButton payByCashButton, View payByCashButtonDelimeter,
                                 FrameLayout payByCashContainer, ImageButton payByCryptoMoneyButton,
                                 ImageButton payByDynamicQrButton, ImageButton payByMVisaButton) {
        // No argument is checked, so a null is stored as is and fails only where a caller uses
        // that field.
        this.root = root;
        this.alipayButtonDelimeter = alipayButtonDelimeter;
        this.alipayContainer = alipayContainer;
        this.cryptoContainer = cryptoContainer;
        this.dynamicQrButtonDelimeter = dynamicQrButtonDelimeter;
        this.dynamicQrContainer = dynamicQrContainer;
        this.mVisaButtonDelimeter = mVisaButtonDelimeter;
        this.mVisaContainer = mVisaContainer;
        this.instrumentsTab = instrumentsTab;
        this.payByAlipayButton = payByAlipayButton;
        this.payByCardButton = payByCardButton;
        this.payByCardButtonDelimeter = payByCardButtonDelimeter;
        this.payByCardContainer = payByCardContainer;
        this.payByCashButton = payByCashButton;
        this.payByCashButtonDelimeter = payByCashButtonDelimeter;
        this.payByCashContainer = payByCashContainer;
        this.payByCryptoMoneyButton = payByCryptoMoneyButton;
        this.payByDynamicQrButton = payByDynamicQrButton;
        this.payByMVisaButton = payByMVisaButton;
    }
}
