/*
 * Drives a tab of payment-method buttons. bindTabView inflates the tab layout into a parent and
 * stores its views in the PaymentMethodSelector; setupAlipayIcon then builds the method-to-button
 * map, styles the Alipay icon and attaches click handling; enableButtons and disableButtons toggle
 * every button together with the tab and its container. A click ends in onPaymentButtonClick,
 * which either starts the matching payment screen through the launcher or shows an error dialog
 * with the subject_dialog text. Each step reads state the one before stored, so bindTabView must
 * run before setupAlipayIcon, and setupAlipayIcon before enabling or disabling.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import ru.fenvavo.basempos.transaction.flow.AlipayActivity;
import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;
import ru.fenvavo.basempos.transaction.flow.DynamicQrPaymentActivity;
import ru.fenvavo.basempos.transaction.flow.MVisaPaymentActivity;
import ru.fenvavo.softpos.alfaru.R;

public class PaymentInstrumentsTab implements PaymentTabActions, PaymentTabHost {

    /**
     * The payment methods in the order of onPaymentButtonClick's cases (its screens: cash, card,
     * Alipay, dynamic QR, mVisa, crypto), which is not PaymentMethod's own order.
     */
    public static final List<PaymentMethod> CASE_ORDER = Arrays.asList(PaymentMethod.CASH, PaymentMethod.CARD,
            PaymentMethod.ALIPAY, PaymentMethod.DYNAMIC_QR, PaymentMethod.M_VISA, PaymentMethod.CRYPTO);

    public final ActivityContext activity;
    public final TransactionIntentLauncher paymentStarter;
    public final ResultCallback7 router;
    /**
     * Supplies the transaction extras through getLayout and is cleared before a payment screen
     * starts.
     */
    public final ScreenView presenter;
    /**
     * Always the PaymentMethodSelector made in the constructor; the casts in every method rely on
     * that.
     */
    public final InstrumentsViews views;

    /**
     * Creates the PaymentMethodSelector from the activity; nothing is inflated or bound until
     * bindTabView runs.
     */
    public PaymentInstrumentsTab(ActivityContext activity, ScreenView presenter,
                                 ResultCallback7 router, TransactionIntentLauncher paymentStarter) {
        this.activity = activity;
        this.presenter = presenter;
        this.views = new PaymentMethodSelector(activity);
        this.router = router;
        this.paymentStarter = paymentStarter;
    }

    /**
     * Applies ButtonDisabler to every mapped button, then disables the tab root and its parent
     * container and drops the container's elevation to zero; enableButtons reverses each step.
     */
    public void disableButtons() {
        PaymentMethodSelector selector = (PaymentMethodSelector) views;
        // RxPlugins.stream wraps the map's PaymentButton values so forEachItem can hand each one
        // to the action.
        ObservableStream stream = RxPlugins.stream(selector.buttons.values());
        ButtonDisabler action = ButtonDisabler.instance;
        ((ReferencePipeline.HeadStage) stream).forEachItem(action);
        selector.binding.root.setEnabled(false);
        selector.container.setEnabled(false);
        selector.container.setElevation(0.0F);
    }

    public void enableButtons() {
        PaymentMethodSelector selector = (PaymentMethodSelector) views;
        ObservableStream stream = RxPlugins.stream(selector.buttons.values());
        EnableButtonsAction action = EnableButtonsAction.INSTANCE;
        ((ReferencePipeline.HeadStage) stream).forEachItem(action);
        selector.binding.root.setEnabled(true);
        selector.container.setEnabled(true);
        // Elevation comes back from the medium_elevation dimension, undoing the 0 that
        // disableButtons set.
        selector.container.setElevation(selector.context.getResources().getDimension(R.dimen.medium_elevation));
    }

    /**
     * Hands the views to the router wrapped in a ScreenRefreshHandler, then invalidates the tab
     * root so it redraws.
     */
    public void refreshView() {
        ResultCallback7 router = this.router;
        InstrumentsViews views = this.views;
        // A null views fails here with NullPointerException before the router gets anything.
        Objects.requireNonNull(views);
        router.deliver(new ScreenRefreshHandler(views));
        ((PaymentMethodSelector) this.views).binding.root.invalidate();
    }

    /**
     * Inflates instruments_tab_view, adds it to viewParent, then looks up every child view the
     * binding needs, throwing if any is absent.
     */
    public void bindTabView(ViewGroup viewParent) {
        PaymentMethodSelector selector = (PaymentMethodSelector) views;
        // With attachToRoot false, inflate returns the tab's own root rather than viewParent,
        // which the later LinearLayout cast and lookups need; the explicit addView then attaches
        // it.
        View view = LayoutInflater.from(selector.context).inflate(R.layout.instruments_tab_view, viewParent, false);
        viewParent.addView(view);
        // each lookup records its id first, so a missing view can be reported by name
        int missingId = R.id.alipay_button_delimeter;
        View alipayDelimiter = view.findViewById(R.id.alipay_button_delimeter);
        if (alipayDelimiter != null) {
            missingId = R.id.alipay_container;
            FrameLayout alipayContainer = view.findViewById(R.id.alipay_container);
            if (alipayContainer != null) {
                missingId = R.id.crypto_container;
                FrameLayout cryptoContainer = view.findViewById(R.id.crypto_container);
                if (cryptoContainer != null) {
                    missingId = R.id.dynamic_qr_button_delimeter;
                    View dynamicQrDelimiter = view.findViewById(R.id.dynamic_qr_button_delimeter);
                    if (dynamicQrDelimiter != null) {
                        missingId = R.id.dynamic_qr_container;
                        FrameLayout dynamicQrContainer = view.findViewById(R.id.dynamic_qr_container);
                        if (dynamicQrContainer != null) {
                            missingId = R.id.m_visa_button_delimeter;
                            View mVisaDelimiter = view.findViewById(R.id.m_visa_button_delimeter);
                            if (mVisaDelimiter != null) {
                                missingId = R.id.m_visa_container;
                                FrameLayout mVisaContainer = view.findViewById(R.id.m_visa_container);
                                if (mVisaContainer != null) {
                                    // The tab root must itself be a LinearLayout; it fills both
                                    // root slots of the binding.
                                    LinearLayout root = (LinearLayout) view;
                                    missingId = R.id.pay_by_alipay_button;
                                    ImageButton payByAlipay = view.findViewById(R.id.pay_by_alipay_button);
                                    if (payByAlipay != null) {
                                        missingId = R.id.pay_by_card_button;
                                        ImageButton payByCard = view.findViewById(R.id.pay_by_card_button);
                                        if (payByCard != null) {
                                            missingId = R.id.pay_by_card_button_delimeter;
                                            View payByCardDelimiter = view.findViewById(R.id.pay_by_card_button_delimeter);
                                            if (payByCardDelimiter != null) {
                                                missingId = R.id.pay_by_card_container;
                                                FrameLayout payByCardContainer = view.findViewById(R.id.pay_by_card_container);
                                                if (payByCardContainer != null) {
                                                    missingId = R.id.pay_by_cash_button;
                                                    ImageButton payByCash = view.findViewById(R.id.pay_by_cash_button);
                                                    if (payByCash != null) {
                                                        missingId = R.id.pay_by_cash_button_delimeter;
                                                        View payByCashDelimiter = view.findViewById(R.id.pay_by_cash_button_delimeter);
                                                        if (payByCashDelimiter != null) {
                                                            missingId = R.id.pay_by_cash_container;
                                                            FrameLayout payByCashContainer = view.findViewById(R.id.pay_by_cash_container);
                                                            if (payByCashContainer != null) {
                                                                missingId = R.id.pay_by_crypto_money_button;
                                                                ImageButton payByCrypto = view.findViewById(R.id.pay_by_crypto_money_button);
                                                                if (payByCrypto != null) {
                                                                    missingId = R.id.pay_by_dynamic_qr_button;
                                                                    ImageButton payByDynamicQr = view.findViewById(R.id.pay_by_dynamic_qr_button);
                                                                    if (payByDynamicQr != null) {
                                                                        missingId = R.id.pay_by_m_visa_button;
                                                                        ImageButton payByMVisa = view.findViewById(R.id.pay_by_m_visa_button);
                                                                        if (payByMVisa != null) {
                                                                            // Reached only when all seventeen lookups succeed;
                                                                            // the binding receives them in its constructor's
                                                                            // order.
                                                                            selector.binding = new InstrumentsTabBinding(root, alipayDelimiter,
                                                                                    alipayContainer, cryptoContainer, dynamicQrDelimiter,
                                                                                    dynamicQrContainer, mVisaDelimiter, mVisaContainer, root,
                                                                                    payByAlipay, payByCard, payByCardDelimiter,
                                                                                    payByCardContainer, payByCash, payByCashDelimiter,
                                                                                    payByCashContainer, payByCrypto, payByDynamicQr,
                                                                                    payByMVisa);
                                                                            // The parent is kept as the container that
                                                                            // enableButtons and disableButtons toggle.
                                                                            selector.container = viewParent;
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id set just before the first lookup that returned null; for example,
        // if pay_by_card_button is absent, the message names pay_by_card_button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Sets this tab as the selector's listener, builds the button map from the selector, gives the
     * Alipay button a state-dependent icon and attaches a ButtonClickConsumer to each button.
     */
    public void setupAlipayIcon() {
        PaymentMethodSelector selector = (PaymentMethodSelector) views;
        selector.listener = this;
        selector.buttons = new PaymentButtonMap(selector);
        // The context comes from the bound root, which is why bindTabView must run first.
        Context context = selector.binding.root.getContext();
        StateListDrawable drawable = new StateListDrawable();
        // A StateListDrawable uses the first matching entry, so the enabled tint must precede the
        // empty state set, which matches any state and so gives the disabled look.
        drawable.addState(new int[]{android.R.attr.state_enabled},
                DialogUtils.tintedDrawable(context, R.drawable.button_alipay_payment, R.color.primaryButtonTextColor));
        drawable.addState(new int[0],
                DialogUtils.tintedDrawable(context, R.drawable.button_alipay_payment, R.color.inactive_background_color));
        HashMap<PaymentMethod, PaymentButton> buttons = selector.buttons;
        PaymentMethod alipay = PaymentMethod.ALIPAY;
        // The map may hold no Alipay entry; then no icon is set.
        if (buttons.get(alipay) != null) {
            selector.buttons.get(alipay).button.setImageDrawable(drawable);
        }
        ObservableStream stream = RxPlugins.stream(selector.buttons.values());
        // Each button gets a ButtonClickConsumer built around the selector, whose listener is now
        // this tab.
        ButtonClickConsumer action = new ButtonClickConsumer(selector);
        ((ReferencePipeline.HeadStage) stream).forEachItem(action);
    }

    public void onPaymentButtonClick(PaymentMethod paymentMethod) {
        final RequestConfig5 extra = presenter.getLayout();
        // without both values the subject dialog is shown instead, if the settings ask for it
        if (extra.listener != null && extra.dataSource != null || !activity.getSessionApp().getAppConfig().subjectEnabled) {
            // The screen is cleared before the method lookup, so this also happens for a method
            // missing from CASE_ORDER, which then launches nothing.
            presenter.clearScreen();
            TransactionIntentLauncher paymentStarter = this.paymentStarter;
            // A null launcher fails here, before any case runs.
            Objects.requireNonNull(paymentStarter);
            // Example: DYNAMIC_QR sits at index 3 of CASE_ORDER, so it opens
            // DynamicQrPaymentActivity with the matching event label; a method absent from the
            // list gives -1 and falls to default.
            int ordinal = CASE_ORDER.indexOf(paymentMethod);
            Class<?> screen;
            String event;
            switch (ordinal) {
                case 0:
                    screen = CashPaymentActivity.class;
                    event = "BUTTON_\u041e\u043f\u043b\u0430\u0442\u0430 \u043d\u0430\u043b\u0438\u0447\u043d\u044b\u043c\u0438";
                    break;
                case 1:
                    screen = CardTransactionFlowActivity.class;
                    event = "BUTTON_\u041e\u043f\u043b\u0430\u0442\u0430 \u043f\u043e \u043a\u0430\u0440\u0442\u0435";
                    break;
                case 2:
                    screen = AlipayActivity.class;
                    event = "BUTTON_\u041e\u043f\u043b\u0430\u0442\u0430 Alipay";
                    break;
                case 3:
                    screen = DynamicQrPaymentActivity.class;
                    event = "BUTTON_\u041e\u043f\u043b\u0430\u0442\u0430 Dynamic QR";
                    break;
                case 4:
                    screen = MVisaPaymentActivity.class;
                    event = "BUTTON_\u041e\u043f\u043b\u0430\u0442\u0430 mVisa";
                    break;
                case 5:
                    // Only this method passes true as the last argument to launch. All the
                    // others pass false.
                    paymentStarter.launch("BUTTON_\u041e\u043f\u043b\u0430\u0442\u0430 cryptoMoney", CryptoMoneyPaymentActivity.class, extra, true);
                    return;
                default:
                    return;
            }
            paymentStarter.launch(event, screen, extra, false);
        } else {
            final ActivityContext activity = this.activity;
            // The dialog can be cancelled and sits at the bottom; the casts below assume its
            // custom_error_dialog2 layout gives a Button for accept and TextViews for the other
            // three ids, and any other type fails with ClassCastException.
            final DialogPlus dialog = new DialogPlusBuilder(activity)
                    .setContentHolder(new ViewHolder(R.layout.custom_error_dialog2))
                    .setCancelable(true)
                    .setGravity(Gravity.BOTTOM)
                    .setContentBackgroundResource(R.color.dialogBackgroundColor)
                    .create();
            final Button accept = (Button) dialog.findViewById(R.id.custom_dialog_accept_button);
            final TextView revert = (TextView) dialog.findViewById(R.id.revertButton);
            final TextView title = (TextView) dialog.findViewById(R.id.custom_dialog_title);
            final TextView content = (TextView) dialog.findViewById(R.id.custom_dialog_content);
            // The texts are set here in code, replacing whatever the layout holds.
            title.setText(R.string.error_main);
            content.setText(R.string.subject_dialog);
            accept.setText(R.string._continue);
            revert.setText(R.string.on_exit_cancel_text);
            accept.setOnClickListener(new DismissClickListener10(dialog));
            revert.setOnClickListener(new DismissClickListener11(dialog));
            DialogUtils.setupHelpButton(dialog, activity);
            // The dialog is not shown directly; a ShowDialogTask is posted through the activity's
            // runOnUiThread.
            activity.runOnUiThread(new ShowDialogTask(activity, dialog));
        }
    }
}
