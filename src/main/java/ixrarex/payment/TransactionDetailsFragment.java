/*
 * Shows one transaction's details. onCreateView inflates the layout and keeps references to its
 * views; onViewCreated then reads the DeviceState argument, picks a BaseStrategy from the payment
 * method and card info ordinals, and lets it fill the name, details, data, action and order views.
 * onStart resets the toolbar menu, onResume enables the actions again, and onPause sets the
 * window's soft input mode.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class TransactionDetailsFragment extends BaseFragment {

    /**
     * View references, all assigned in onCreateView and null until then.
     */
    public TextView nameText;
    public TextView authCodeText;
    public TextView timeText;
    public LinearLayout actionsHolder;
    public RelativeLayout dataViewHolder;
    public ImageView iconHolder;
    public TextView dateText;
    public LinearLayout orderDataHolder;
    public TextView rrnTitle;
    public TextView operationDateTitle;

    @Override
    public void onStart() {
        super.onStart();
        ((BaseToolbarActivity) requireActivity()).clearRightMenu();
        ((BaseToolbarActivity) requireActivity()).showCallMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action views are enabled again on every resume.
        DialogUtils.setEnabledRecursive(actionsHolder, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // ADJUST_NOTHING keeps the window from resizing or panning for the soft keyboard once the
        // fragment pauses.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The arguments must hold a serialized DeviceState under transactionDetails; with no
        // arguments getArguments returns null and this line throws.
        DeviceState transaction = (DeviceState) getArguments().getSerializable("transactionDetails");

        TransactionType2 cardInfo = PaymentUtils.getCardInfo(transaction);

        BaseStrategy strategy;
        PaymentInstrumentType paymentKind = transaction.paymentMethod;
        AppBase appBase = ((ActivityContext) requireActivity()).getSessionApp();
        // The strategy is picked by ordinal pairs, so reordering PaymentInstrumentType or
        // TransactionType2 changes the choice; any pair not listed, including payment ordinals 0,
        // 4, 6 and any above 7, throws RuntimeException.
        switch (paymentKind.ordinal()) {
            case 1:
                switch (cardInfo.ordinal()) {
                    case 1:
                        strategy = new CardPaymentFillingStrategy(appBase);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        strategy = new ReversalRenderer(appBase);
                        break;
                    case 7:
                        strategy = new ReversalCardRenderer(appBase);
                        break;
                    default:
                        throw new RuntimeException("Can not view!");
                }
                break;
            case 2:
                // For example, payment ordinal 2 with card ordinal 1 or 2 gives CashReceiveView, 3
                // to 6 give ReceiveCashDrawer, and 7 gives ReceiveCashView.
                switch (cardInfo.ordinal()) {
                    case 1:
                    case 2:
                        strategy = new CashReceiveView(appBase);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        strategy = new ReceiveCashDrawer(appBase);
                        break;
                    case 7:
                        strategy = new ReceiveCashView(appBase);
                        break;
                    default:
                        throw new RuntimeException("Can not view!");
                }
                break;
            case 3:
                switch (cardInfo.ordinal()) {
                    case 1:
                        strategy = new ReferencedRefundRenderer(appBase);
                        break;
                    case 3:
                        strategy = new ReferencedRefundCardRenderer(appBase);
                        break;
                    case 7:
                        strategy = new CardInfoRenderer(appBase);
                        break;
                    default:
                        throw new RuntimeException("Can not view!");
                }
                break;
            case 5:
                switch (cardInfo.ordinal()) {
                    case 1:
                        strategy = new PreauthorizationRenderer(appBase);
                        break;
                    case 3:
                    case 4:
                        strategy = new PreauthorizationCardRenderer(appBase);
                        break;
                    case 7:
                        // Card ordinal 7 here uses CardPaymentFillingStrategy, the same class that
                        // payment ordinal 1 uses for card ordinal 1.
                        strategy = new CardPaymentFillingStrategy(appBase);
                        break;
                    default:
                        throw new RuntimeException("Can not view!");
                }
                break;

            case 7:
                switch (cardInfo.ordinal()) {
                    case 1:
                        strategy = new SaleRenderer(appBase);
                        break;
                    case 3:
                    case 4:
                        strategy = new DynamicQrStrategyView(appBase);
                        break;
                    case 7:
                        strategy = new DynamicQrViewRenderer(appBase);
                        break;
                    default:
                        throw new RuntimeException("Can not view!");
                }
                break;
            default:
                throw new RuntimeException("Can not view!");
        }


        // The cast requires the host to be a BaseToolbarActivity, which the strategy then receives
        // as its context.
        BaseToolbarActivity activity = (BaseToolbarActivity) requireActivity();
        strategy.bindAmountText(transaction, activity, nameText, iconHolder);
        strategy.bindDetails(transaction, activity, authCodeText, timeText, dateText, rrnTitle, operationDateTitle);
        strategy.addReceiveViews(transaction, activity, dataViewHolder);
        // Inactive transactions get the strategy's full action set; active ones get only the
        // primary and secondary actions, and only when the transaction has a payload, so an active
        // transaction without a payload shows no actions.
        if (!PaymentUtils.isActive(transaction)) {
            strategy.addActions(transaction, activity, this, actionsHolder);
        } else if (PaymentUtils.hasPayload(transaction)) {
            actionsHolder.addView(strategy.createPrimaryAction(transaction, activity, this));
            actionsHolder.addView(strategy.createSecondaryAction(transaction, activity, this));
        }
        // The logged flag is read straight from saleInfo, not from strategy.hasOrder.
        Log2.debug("Showing order: Type: %s HasOrder: %s", transaction.typeCode, transaction.saleInfo != null && transaction.saleInfo.orderAvailable);
        if (strategy.hasOrder(transaction)) {
            // hasOrderData is written before either strategy call, and actionsHolder is passed as
            // the separator view.
            strategy.hasOrderData = true;
            strategy.addOrderViews(transaction, activity, orderDataHolder, actionsHolder);
        } else {
            strategy.hasOrderData = false;
            // With no order the strategy binds with a null third argument, and the order holder is
            // set to GONE so it takes no layout space.
            strategy.bindWithoutOrder(activity, transaction, null);
            orderDataHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; container only supplies layout params, and the fragment framework
        // attaches the returned view.
        View root = inflater.inflate(R.layout.fragment_show_transaction, container, false);
        nameText = root.findViewById(R.id.transaction_name_tv);
        authCodeText = root.findViewById(R.id.transaction_authcode_tv);
        timeText = root.findViewById(R.id.transaction_time_tv);
        dateText = root.findViewById(R.id.transaction_date_tv);
        rrnTitle = root.findViewById(R.id.rrn_title);
        operationDateTitle = root.findViewById(R.id.operation_date_title);
        iconHolder = root.findViewById(R.id.transaction_icon_holder);
        dataViewHolder = root.findViewById(R.id.transaction_data_view_holder);
        orderDataHolder = root.findViewById(R.id.transaction_order_data_holder);
        actionsHolder = root.findViewById(R.id.actions_holder);
        // The screen is tracked on each view creation, so it is recorded again whenever the view
        // is rebuilt, such as after returning from the back stack.
        AnalyticsTracker.trackScreen("Show Transaction");
        return root;
    }
}
