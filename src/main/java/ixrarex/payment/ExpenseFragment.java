/*
 * Shows the expense entry screen: a numeric keyboard and amount field, a merchant name, spinners
 * for accounting subject and tax rate, and a tab of payment instrument buttons. Views are found in
 * onCreateView, and the amount presenter is created in onViewCreated. onResume then resets the
 * amount and both spinners, so the order Android calls these in matters. As the amount callback,
 * it turns the buttons on when the amount is valid and off when it is not. getLayout combines the
 * entered amount, the chosen subject and the chosen tax into an EXPENSE request configuration.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class ExpenseFragment extends BaseFragment implements AmountCallback, ScreenView {
    public ActivityContext activity;
    public AmountPresenter amountPresenter;
    public PaymentTabActions keyboardPresenter;
    public Spinner accountingSubjectSpinner;
    public Spinner taxRateSpinner;

    public TextView merchantField;
    public LinearLayout keyboardLayout;
    public FrameLayout amountContainer;
    public BaseToolbarActivity toolbarActivity;
    public OperationInfo operationInfo;

    @Override
    public List<AmountHolder> getAmounts() {
        // Amounts and the selected amount both come from the session's notifier, so this screen
        // shares that state with other screens.
        return activity.getSessionApp().notifier.getResults();
    }

    @Override
    public AmountHolder getSelectedAmount() {
        return activity.getSessionApp().notifier.result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_expense, container, false);
        // The host activity is stored before the binder and tab below use it.
        activity = getHostActivity();
        merchantField = view.findViewById(R.id.merchant_field);
        keyboardLayout = view.findViewById(R.id.numeric_keyboard_layout);
        amountContainer = view.findViewById(R.id.amount_container);
        Spinner accountingSubjectSpinner = view.findViewById(R.id.accountingSubjectSpinner);
        Spinner taxRateSpinner = view.findViewById(R.id.taxRateSpinner);

        // A fresh OperationInfo is created on each view creation, and the spinner binder writes
        // the user's subject and tax choices into it. getLayout reads them from here.
        this.operationInfo = new OperationInfo();
        new SubjectSpinnerBinder(activity, accountingSubjectSpinner, taxRateSpinner).setupSpinners(operationInfo, new HostBinding(this));

        // The fields are looked up again from the same ids, so onResume can reset the same
        // spinners that the binder set up.
        this.accountingSubjectSpinner = view.findViewById(R.id.accountingSubjectSpinner);
        this.taxRateSpinner = view.findViewById(R.id.taxRateSpinner);
        ViewGroup container2 = view.findViewById(R.id.operation_method_container);
        // The instruments tab is kept as keyboardPresenter and cast back to PaymentInstrumentsTab
        // wherever its buttons are enabled or disabled.
        PaymentInstrumentsTab instrumentsTab = new PaymentInstrumentsTab(getHostActivity(), this, new PaymentTypeOptions(activity), new ForwardingTask(activity));
        keyboardPresenter = instrumentsTab;
        instrumentsTab.bindTabView(container2);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // amountPresenter is created in onViewCreated, which runs before onResume, so it is set by
        // this point.
        amountPresenter.currencyView.reset();
        // The current amount state is snapshotted and restored straight away, which pushes it back
        // into the view after the reset above.
        amountPresenter.restore(amountPresenter.snapshot());
        // Index 0 is the spinners' no-selection entry, so each return to the screen clears the
        // subject and tax choices.
        accountingSubjectSpinner.setSelection(0);
        taxRateSpinner.setSelection(0);
    }

    @Override
    public void onAmountSelected(AmountHolder holder) {
        activity.getSessionApp().notifier.setCurrency(holder.currencyCode);
    }

    @Override
    public void clearScreen() {
        // Puts the entered amount back to its default value.
        AmountBuffer bufferView = amountPresenter.buffer;
        bufferView.value = bufferView.getDefaultText();
        // The cursor goes back to the start together with the text, so input starts afresh.
        bufferView.position = 0;
    }

    @Override
    public RequestConfig5 getLayout() {
        ProductType selectedSubject = operationInfo.operationType;
        TaxRate3 selectedTax = operationInfo.detail;
        // When subject selection is turned off, a missing subject becomes PRODUCT and a missing
        // tax becomes WithoutTax. When it is on, nulls pass through unchanged.
        if (!activity.getSessionApp().getAppConfig().subjectEnabled) {
            selectedSubject = selectedSubject != null ? selectedSubject : ProductType.PRODUCT;
            selectedTax = selectedTax != null ? selectedTax : TaxRate3.WithoutTax;
        }
        RequestConfig5.Builder builder = new RequestConfig5.Builder(amountPresenter.getAmount());
        builder.listener = selectedSubject;
        builder.dataSource = selectedTax;
        builder.modeOption = TransactionType2.EXPENSE;
        return new RequestConfig5(builder);
    }

    @Override
    public void onAmountValid() {
        ((PaymentInstrumentsTab) keyboardPresenter).refreshView();
        ((PaymentInstrumentsTab) keyboardPresenter).enableButtons();
    }

    @Override
    public void onAmountInvalid() {
        ((PaymentInstrumentsTab) keyboardPresenter).refreshView();
        ((PaymentInstrumentsTab) keyboardPresenter).disableButtons();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((PaymentInstrumentsTab) keyboardPresenter).setupAlipayIcon();

        // The keyboard cell size is smaller or larger depending on whether the subject spinners
        // take up room. The float dimension is truncated to int, so 40.7 becomes 40.
        int size = (int) (activity.getSessionApp().getAppConfig().subjectEnabled ?
                activity.getResources().getDimension(R.dimen.custom_keyboard_cell_amount_size_with_subject) :
                activity.getResources().getDimension(R.dimen.custom_keyboard_cell_amount_size));

        // The interface core's configuration, as the amount and payout screens read it.
        ConfigProvider5 config = (ConfigProvider5) activity.getSessionApp().coreClient.getConfigHolder();
        // The input type from the core settings decides how the amount field behaves. This
        // fragment receives its valid and invalid callbacks.
        amountPresenter = DialogUtils.createAmountField(activity, config.getSettings().amountInputType, keyboardLayout, amountContainer, this, size);

        String merchantName = config.getMerchantInfo().name;
        // If no merchant name is configured, the field keeps its layout text.
        if (merchantName != null) {
            merchantField.setText(merchantName);
        }
        ((PaymentInstrumentsTab) keyboardPresenter).refreshView();
        ((PaymentInstrumentsTab) keyboardPresenter).disableButtons();
        // The host must be a BaseToolbarActivity, or this cast throws.
        toolbarActivity = (BaseToolbarActivity) getHostActivity();
        toolbarActivity.showTitle(getString(R.string.expense));
        toolbarActivity.clearLeftMenu();
        toolbarActivity.showBackMenu();
    }
}
