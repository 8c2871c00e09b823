/*
 * Shows the payment amount entry screen and turns its input into a payment request. onCreateView
 * inflates the layout, hides the subject and tax-rate spinners when accounting is off, binds the
 * spinners to an OperationInfo and attaches a PaymentInstrumentsTab controller. onViewCreated then
 * builds the AmountPresenter, and the later callbacks depend on that order. The presenter reports
 * back through onAmountValid and onAmountInvalid, which enable or disable the controller's
 * buttons, and getLayout packs the amount and spinner choices into a RequestConfig5. setLoading
 * calls that arrive before the view exists are deferred through viewReady and pendingReset.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import app.ixrarex.payment.BackStack;

import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.softpos.alfaru.R;

public class AmountFragment extends BaseFragment implements ProgressScreen, AmountCallback, ScreenView {
    public ViewGroup amountContainer;
    public LinearLayout keyboardLayout;
    public ConstraintLayout amountLayout;
    public TextView merchantText;
    public PaymentInstrumentsTab controller;
    public BackStack hostBackStack;

    public AmountPresenter amountPresenter;
    public ActivityContext activity;
    /**
     * Filled by the spinner binder with the chosen product type and tax rate, and read by
     * getLayout.
     */
    public OperationInfo selection;
    public Spinner subjectSpinner, taxRateSpinner;
    /**
     * Passed to the request builder as its enabled flag in getLayout.
     */
    public boolean manualAmount = false;
    public KeyboardHelper keyboardHelper = new KeyboardHelper();
    /**
     * viewReady turns true at the end of onViewCreated. Until then setLoading only sets
     * pendingReset, and onViewCreated replays the deferred reset once.
     */
    public boolean viewReady = false;
    public boolean pendingReset = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_enter_amount, container, false);
        amountLayout = view.findViewById(R.id.amount_constraint);
        merchantText = view.findViewById(R.id.merchant_field);
        keyboardLayout = view.findViewById(R.id.numeric_keyboard_layout);
        amountContainer = view.findViewById(R.id.amount_container);
        activity = (ActivityContext) requireActivity();
        ViewGroup tabContainer = view.findViewById(R.id.operation_method_container);
        keyboardHelper.attach(amountLayout);
        subjectSpinner = view.findViewById(R.id.accountingSubjectSpinner);
        taxRateSpinner = view.findViewById(R.id.taxRateSpinner);
        if (!activity.getSessionApp().getAppConfig().accountingEnabled) {
            view.findViewById(R.id.spinner_subject_container).setVisibility(View.GONE);
            view.findViewById(R.id.spinner_taxrate_container).setVisibility(View.GONE);
        }

        selection = new OperationInfo();
        SubjectSpinnerBinder binder = new SubjectSpinnerBinder(activity, subjectSpinner, taxRateSpinner);
        binder.setupSpinners(selection, new SubjectCallback(this));
        controller = new PaymentInstrumentsTab(
                (ActivityContext) requireActivity(),
                this,
                new PaymentTypeOptions(activity),
                new ForwardingTask(activity));
        controller.bindTabView(tabContainer);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must be an OperationActivity here, a ActivityContext in onCreateView and a
        // BaseToolbarActivity in setupToolbar.
        hostBackStack = ((OperationActivity) requireActivity()).backStack;
        keyboardHelper.attach(amountLayout);
        controller.setupAlipayIcon();
        // A separate keyboard cell dimension is used when accounting is enabled and the spinners
        // stay visible.
        int cellSize;
        if (activity.getSessionApp().getAppConfig().accountingEnabled)
            cellSize = (int) activity.getResources().getDimension(R.dimen.custom_keyboard_cell_amount_size_with_subject);
        else
            cellSize = (int) activity.getResources().getDimension(R.dimen.custom_keyboard_cell_amount_size);
        ConfigProvider5 provider = activity.getSessionApp().coreClient.getProvider();
        AmountInputMode amountSettings = provider.getSettings().amountInputType;
        // onViewStateRestored, onResume, onSaveInstanceState and setLoading all dereference
        // amountPresenter, so it has to be created here, before any of them run.
        amountPresenter = DialogUtils.createAmountField(activity, amountSettings, keyboardLayout, amountContainer, this, cellSize);
        setupToolbar();
        controller.refreshView();
        controller.enableButtons();

        MerchantInfo merchantInfo = this.activity.getSessionApp().coreClient.getProvider().getMerchantInfo();
        String str = merchantInfo.name;
        // A null merchant name leaves the layout's text as it was.
        if (str != null)
            merchantText.setText(str);
        // Marks the view ready first so the replayed setLoading(false) takes its reset branch
        // instead of deferring again. For example, a setLoading(true) before the view existed left
        // pendingReset true, so this call rebuilds the toolbar and resets the currency view.
        if (!viewReady && pendingReset) {
            viewReady = true;
            setLoading(false);
        }
        // Set on every path so that later setLoading calls act at once and no deferred reset stays
        // pending.
        viewReady = true;
        pendingReset = false;
    }


    @Override
    public DisplayModel getDisplayModel() {
        return DisplayModel.PAYMENT;

    }

    @Override
    public List<AmountHolder> getAmounts() {
        return this.activity.getSessionApp().notifier.getResults();
    }

    @Override
    public AmountHolder getSelectedAmount() {
        return this.activity.getSessionApp().notifier.result;
    }


    @Override
    public void onResume() {
        super.onResume();
        AmountPresenter presenter = this.amountPresenter;
        // Clears the currency view, then snapshots the presenter and restores that snapshot onto
        // it. Both spinners go back to their first entry.
        presenter.currencyView.reset();
        AmountState state = presenter.snapshot();
        presenter.restore(state);
        subjectSpinner.setSelection(0);
        taxRateSpinner.setSelection(0);
    }

    @Override
    public void onAmountSelected(AmountHolder option) {
        activity.getSessionApp().notifier.setCurrency(option.currencyCode);
    }

    @Override
    public void clearScreen() {
        // Puts the entered amount back to its default value
        AmountBuffer inputState = amountPresenter.buffer;
        // Only the buffer's text and its position change here, with the position going back to 0.
        inputState.value = inputState.getDefaultText();
        inputState.position = 0;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    public void onViewStateRestored(Bundle savedState) {
        super.onViewStateRestored(savedState);
        // savedState is null on first creation. Otherwise the snapshot stored by
        // onSaveInstanceState under the same key is restored, and amountPresenter already exists
        // because onViewCreated runs before this callback.
        if (savedState != null) {
            AmountState state = savedState.getParcelable("AMOUNT_VIEW_STATE_KEY");
            amountPresenter.restore(state);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("AMOUNT_VIEW_STATE_KEY", amountPresenter.snapshot());
    }

    @Override
    public void setLoading(boolean loading) {
        Spinner spinner = this.subjectSpinner;
        // The spinners are null until onCreateView has run.
        if (spinner != null && this.taxRateSpinner != null) {
            spinner.setSelection(0);
            this.taxRateSpinner.setSelection(0);
        }
        // The loading argument is not read. Each call resets the spinners and, once the view is
        // ready, rebuilds the toolbar and resets the currency view.
        if (viewReady) {
            setupToolbar();
            amountPresenter.currencyView.reset();
        } else {
            pendingReset = true;
        }
    }

    @Override
    public void onAmountValid() {
        controller.refreshView();
        controller.enableButtons();
    }

    @Override
    public RequestConfig5 getLayout() {
        ProductType productType = selection.operationType;
        TaxRate3 taxType = selection.detail;
        // With accounting off the spinners are hidden, so unset choices fall back to defaults: a
        // null product type becomes PRODUCT and a null tax rate becomes WithoutTax. With
        // accounting on, nulls go into the builder unchanged.
        if (!activity.getSessionApp().getAppConfig().accountingEnabled) {
            if (productType == null) productType = ProductType.PRODUCT;
            if (taxType == null) taxType = TaxRate3.WithoutTax;
        }
        // The amount comes from the presenter, and the mode is always PAYMENT.
        RequestConfig5.Builder builder = new RequestConfig5.Builder(amountPresenter.getAmount());

        builder.listener = productType;
        builder.dataSource = taxType;
        builder.modeOption = TransactionType2.PAYMENT;
        builder.enabled = manualAmount;

        return new RequestConfig5(builder);
    }

    @Override
    public void onAmountInvalid() {
        controller.refreshView();
        controller.disableButtons();
    }

    /**
     * Requires the host to be a BaseToolbarActivity. Called from onViewCreated and from setLoading
     * once the view is ready.
     */
    public final void setupToolbar() {
        BaseToolbarActivity baseActivity = (BaseToolbarActivity) requireActivity();
        baseActivity.resetToolbar();
        baseActivity.showTitle(getString(R.string.payment_toolbar_title));
        baseActivity.showSettingsMenu();
        baseActivity.showCallMenu();
    }
}
