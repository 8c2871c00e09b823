/*
 * Screen for a finished payment. When the activity is created, it builds a ComponentBindings
 * presenter, looks up its views and fills in the amount, date and time. For card payments it also
 * fills in the grouped card number, the payment system icon and an optional bonus amount. The
 * dataSent flag lets onResume's body run once per fragment instance, either to close the activity
 * when configured or to report success to an external caller. A click disables the whole layout
 * and then either finishes the operation or opens the receipt resend screen; onResume enables the
 * layout again.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.fenvavo.basempos.transaction.ResendCheckActivity;
import ru.fenvavo.softpos.alfaru.R;

public class ResultViewFragment extends BaseFragment implements ResultView, ParentComponent, View.OnClickListener {
    public ComponentBindings presenter;
    public ActivityContext activity;

    public TextView transactionAmountTitleText,
            transactionAmountText,
            bonusAccountAmountTitleText,
            bonusAccountAmountText,
            paymentDateText,
            paymentTimeText;
    public ImageView paymentSystemIcon;
    public TextView cardNumberTitleText,
            cardNumberText;

    public ConstraintLayout rootLayout;

    /**
     * Set on the first onResume, so closing or reporting success is not repeated when the screen
     * comes back, for example after the resend screen.
     */
    public boolean dataSent = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireActivity throws IllegalStateException when the fragment is detached, and the cast
        // fails unless the host is an ActivityContext.
        activity = (ActivityContext) requireActivity();
        presenter = new ComponentBindings(this, activity.getSessionApp());
        // The running operation's presenter goes on on this screen (onResultScreenClosed looks for
        // a ResultActivity; its finishActivity, the complete below, closes it).
        presenter.network.activity = activity;

        ((BaseToolbarActivity) activity).showTitle(getString(R.string.result_view_fragment_title));

        // Views are looked up through the activity rather than the fragment's own view, which is
        // already inflated at this point; findViewById returns null for any id that is not in the
        // window.
        rootLayout = activity.findViewById(R.id.root);

        transactionAmountTitleText = activity.findViewById(R.id.mainPaymentInfoCard_transactionAmountTitle_text);
        transactionAmountText = activity.findViewById(R.id.mainPaymentInfoCard_transactionAmount_text);
        bonusAccountAmountTitleText = activity.findViewById(R.id.mainPaymentInfoCard_bonusAccountAmountTitle_text);
        bonusAccountAmountText = activity.findViewById(R.id.mainPaymentInfoCard_bonusAccountAmount_text);
        paymentDateText = activity.findViewById(R.id.mainPaymentInfoCard_paymentDate_text);
        paymentTimeText = activity.findViewById(R.id.mainPaymentInfoCard_paymentTime_text);
        paymentSystemIcon = activity.findViewById(R.id.fragmentResultView_paymentSystemIcon_image);

        cardNumberTitleText = activity.findViewById(R.id.fragmentResultView_cardNumberTitle_text);
        cardNumberText = activity.findViewById(R.id.fragmentResultView_cardNumber_text);

        // A single listener instance is set on both buttons.
        ClickWrapper clickListener = new ClickWrapper(this);
        activity.findViewById(R.id.fragmentResultView_sendReceipt_button).setOnClickListener(clickListener);
        activity.findViewById(R.id.fragmentResultView_completeTransaction_button).setOnClickListener(clickListener);

        ComponentBindings bindings = presenter;
        Context context = activity;
        // Only payment results are shown here; any other type throws before any view is filled or
        // the session is touched.
        if (bindings.settings.transactionType != CardOperationType.PAYMENT) {
            throw new IllegalStateException("This is not PAYMENT transaction type");
        }
        AppBase session = bindings.host;
        // The payment manager is cleared before the external-app check, so it is null from here on
        // in both external and internal flows.
        session.paymentManager = null;
        // For an external request, the core's current operation and command history are dropped,
        // so nothing from the finished flow is replayed.
        if (bindings.network.viewHolder.supportsExternalApp) {
            session.coreClient.reset();
        }

        // The title is the title string, a space and the currency symbol, so a title "Amount" with
        // symbol "$" gives "Amount $".
        String amountTitle = String.format("%s %s", context.getString(R.string.transaction_amount_title),
                bindings.settings.transactionCurrency.symbol);
        // Only the first character of the delimiter string is used; an empty string would throw
        // StringIndexOutOfBoundsException.
        char delimiter = context.getString(R.string.currency_delimeter).charAt(0);
        String amount = DialogUtils.formatAmount(bindings.settings.transactionAmount,
                bindings.settings.transactionCurrency.exponent, delimiter);
        Locale locale = bindings.host.getLocale();
        Date date = bindings.settings.transactionDate;
        // Date ("dd.MM.yy") and time ("HH:mm", 24-hour) are both formatted in the host's locale
        // from the same transactionDate; a null date makes format throw NullPointerException.
        String paymentDate = new SimpleDateFormat("dd.MM.yy", locale).format(date);
        Date time = bindings.settings.transactionDate;
        String paymentTime = new SimpleDateFormat("HH:mm", locale).format(time);

        ResultViewFragment view = (ResultViewFragment) bindings.parent;
        view.transactionAmountTitleText.setText(amountTitle);
        view.transactionAmountText.setText(amount);
        view.paymentDateText.setText(paymentDate);
        view.paymentTimeText.setText(paymentTime);

        // Card number, icon and bonus are filled only for card payments; for any other method,
        // those views keep the visibility the layout gives them.
        if (bindings.storage == PaymentMethod.CARD) {
            String cardNumber = bindings.settings.originalCardNumber;
            if (cardNumber == null) {
                Log2.error("Input card number is null");
                // A missing card number is logged and shown as empty rather than stopping the
                // screen.
                cardNumber = "";
            } else {
                // split the card number into groups of up to four characters joined by spaces
                Matcher matcher = Pattern.compile("(.{1,4})").matcher(cardNumber);
                ArrayList list = new ArrayList<>();
                while (matcher.find()) {
                    list.add(matcher.group());
                }
                // An empty card number produces no groups; the message is logged and the number is
                // shown unchanged.
                if (list.isEmpty()) {
                    Log2.debug("Matcher couldn't find any match in cardNumber");
                } else {
                    // The groups are joined by single spaces with no prefix or suffix, so
                    // "1234567812345678" becomes "1234 5678 1234 5678" and "123456" becomes "1234
                    // 56".
                    ObservableStream stream = RxPlugins.stream(RxPlugins.spliterator(list), false);
                    CollectorImpl.CollectorRecord collector = new CollectorImpl.CollectorRecord<>(() -> new TextJoiner(" ", "", ""),
                            AppendToBuilderConsumer.INSTANCE, BuilderMerger.instance, TextJoiner::toString,
                            Collections.<CollectorSpec.Characteristic>emptySet());
                    cardNumber = (String) ((ReferencePipeline) stream).collect(collector);
                }
            }

            // The switch below chooses the icon by CardBrand ordinal, so it depends on that enum's
            // declaration order; ordinal 0 or any ordinal above 12 gets the unknown icon tinted
            // with the primary colour.
            CardBrand paymentSystem = CardBrand.fromName(bindings.settings.cardPaymentSystemType);
            ResultViewFragment cardView = (ResultViewFragment) bindings.parent;
            // These three views are made visible only here, because this card branch is the only
            // place that fills them.
            cardView.paymentSystemIcon.setVisibility(View.VISIBLE);
            cardView.cardNumberText.setVisibility(View.VISIBLE);
            cardView.cardNumberTitleText.setVisibility(View.VISIBLE);
            Context iconContext = cardView.activity;
            Drawable drawable;
            switch (paymentSystem.ordinal()) {
                case 1:
                    drawable = iconContext.getDrawable(R.drawable.payment_system_mastercard_color);
                    break;
                case 2:
                    drawable = iconContext.getDrawable(R.drawable.payment_system_visa_color);
                    break;
                case 3:
                    drawable = iconContext.getDrawable(R.drawable.payment_system_ae_color);
                    break;
                case 4:
                    drawable = iconContext.getDrawable(R.drawable.payment_system_dci_color);
                    break;
                case 5:
                    drawable = iconContext.getDrawable(R.drawable.payment_system_jcb_color);
                    break;
                case 6:
                    drawable = iconContext.getDrawable(R.drawable.payment_system_maestro_color);
                    break;
                case 7:
                    drawable = iconContext.getDrawable(R.drawable.payment_system_belcart_color);
                    break;
                case 8:
                    drawable = iconContext.getDrawable(R.drawable.payment_system_mir_color);
                    break;
                case 9:
                    drawable = iconContext.getDrawable(R.drawable.payment_system_elcard_color);
                    break;
                case 10:
                    drawable = iconContext.getDrawable(R.drawable.payment_system_up_color);
                    break;
                case 11:
                    drawable = iconContext.getDrawable(R.drawable.payment_system_altyn_asyr);
                    break;
                case 12:
                    drawable = iconContext.getDrawable(R.drawable.payment_system_arca_color);
                    break;
                default:
                    drawable = DialogUtils.tintedDrawable(iconContext, R.drawable.payment_system_unknown_color,
                            R.color.colorPrimary);
                    break;
            }
            cardView.paymentSystemIcon.setImageDrawable(drawable);
            cardView.cardNumberText.setText(cardNumber);

            TransactionData5 transaction = bindings.settings;
            // The bonus is optional and stays hidden when null; when present, it is formatted with
            // the same currency exponent and delimiter as the main amount.
            Long bonusAmount = transaction.bonusesAmount;
            if (bonusAmount != null) {
                String bonus = DialogUtils.formatAmount(bonusAmount, transaction.transactionCurrency.exponent, delimiter);
                ResultViewFragment bonusView = (ResultViewFragment) bindings.parent;
                bonusView.bonusAccountAmountTitleText.setVisibility(View.VISIBLE);
                bonusView.bonusAccountAmountText.setVisibility(View.VISIBLE);
                bonusView.bonusAccountAmountText.setText(bonus);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_result_view, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the layout that onClick disabled, so the buttons work again after the user
        // returns from the resend screen.
        DialogUtils.setEnabledRecursive(rootLayout, true);

        if (!dataSent) {
            dataSent = true;
            ComponentBindings bindings = presenter;
            boolean external = bindings.network.viewHolder.supportsExternalApp;
            // In an internal flow, the activity is finished at once only when the app config asks
            // to close after the result; otherwise the complete button closes it.
            if (!external && bindings.host.getAppConfig().closeAfterResult) {
                bindings.network.finishActivity();
            }
            if (external) {
                // The payment method is mapped by enum name, so PaymentInstrumentType needs a
                // constant with the same name, or valueOf throws IllegalArgumentException; a null
                // method is passed on as null.
                PaymentInstrumentType type = bindings.storage == null ? null : PaymentInstrumentType.valueOf(bindings.storage.name());
                bindings.network.viewHolder.finishWithSuccess(type, bindings.settings, activity);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Disabling the layout first keeps a second tap from starting another action while this
        // one runs.
        DialogUtils.setEnabledRecursive(rootLayout, false);
        int id = view.getId();
        if (id == R.id.fragmentResultView_completeTransaction_button) {
            // The complete button leaves closing to the presenter, and the layout stays disabled.
            presenter.network.finishActivity();
        } else if (id == R.id.fragmentResultView_sendReceipt_button) {
            ComponentBindings bindings = presenter;
            Activity host = activity;
            TransactionData5 transaction = bindings.settings;
            PaymentMethod interactionType = bindings.storage;
            PaymentInstrumentType paymentType;
            if (interactionType == null) {
                paymentType = null;
            } else {
                // Mapping by ordinal ties this to the declaration order of PaymentMethod;
                // any ordinal above 5 throws IllegalArgumentException.
                switch (interactionType.ordinal()) {
                    case 0:
                        paymentType = PaymentInstrumentType.CARD;
                        break;
                    case 1:
                        paymentType = PaymentInstrumentType.CASH;
                        break;
                    case 2:
                        paymentType = PaymentInstrumentType.ALIPAY;
                        break;
                    case 3:
                        paymentType = PaymentInstrumentType.ECOM;
                        break;
                    case 4:
                        paymentType = PaymentInstrumentType.DYNAMIC_QR;
                        break;
                    case 5:
                        paymentType = PaymentInstrumentType.M_VISA;
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown money interaction type!");
                }
            }
            // The resend screen is started without finishing this one, so coming back lands here.
            // There onResume re-enables the layout, and dataSent keeps the success report from
            // running again.
            DeviceState transactionObject = DialogUtils.toTransactionData(transaction, paymentType);
            Intent intent = new Intent(host, ResendCheckActivity.class);
            intent.putExtra("TransactionObject", transactionObject);
            host.startActivity(intent);
        }
    }
}
