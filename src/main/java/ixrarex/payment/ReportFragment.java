/*
 * Abstract report screen that shows transaction totals, a transaction list, or both. onCreate
 * reads the list, the totals and the display type from the arguments on first creation and from
 * saved state after that. onSaveInstanceState writes the same three keys in the same form, so the
 * two paths stay in step. onCreateView inflates the layout and wires the action button through
 * ReportActionClickListener. It then shows the parts chosen by the type's ordinal and sets up the
 * toolbar. Subclasses supply the title and the action.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public abstract class ReportFragment extends BaseFragment implements AmountHolderProvider {

    public List<DeviceState> transactions;
    public TransactionTotals totalResult;
    public ResultType3 totalResultType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only on first creation; any other time the saved bundle is read, so
        // it must not be null there.
        if (savedInstanceState == null && getArguments() != null) {
            transactions = (ArrayList<DeviceState>) getArguments().getSerializable("transactionsList");
            // Totals are stored as a one-element ArrayList, and get(0) takes that element;
            // onSaveInstanceState stores them the same way.
            totalResult = ((ArrayList<TransactionTotals>) getArguments().getSerializable("totalResult")).get(0);
            totalResultType = (ResultType3) getArguments().getSerializable("totalResultType");
        } else {
            transactions = (ArrayList<DeviceState>) savedInstanceState.getSerializable("transactionsList");
            totalResult = ((ArrayList<TransactionTotals>) savedInstanceState.getSerializable("totalResult")).get(0);
            totalResultType = (ResultType3) savedInstanceState.getSerializable("totalResultType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        Button button = view.findViewById(R.id.fragment_report_action_button);
        button.setOnClickListener(new ReportActionClickListener(this));

        // ordinal 1: totals only, ordinal 2: totals and list, otherwise list only
        switch (totalResultType.ordinal()) {
            case 1:
                // Totals-only case: hide the list, and bindTotals shows the table.
                view.findViewById(R.id.recycler_view).setVisibility(View.GONE);
                bindTotals(view);
                break;
            case 2:
                bindTotals(view);
                setupRecycler(view);
                break;
            default:
                // List-only case: hide the totals table.
                view.findViewById(R.id.total_result_table).setVisibility(View.GONE);
                setupRecycler(view);
        }

        ((BaseToolbarActivity) getActivity()).clearLeftMenu();
        ((BaseToolbarActivity) getActivity()).clearRightMenu();
        ((BaseToolbarActivity) getActivity()).showCallMenu();
        ((BaseToolbarActivity) getActivity()).showTitle(this.getTitle());

        return view;
    }

    /**
     * Shows the list, bound through TransactionListAdapter with the fragment passed in, using a
     * vertical LinearLayoutManager.
     */
    public final void setupRecycler(View fragment) {
        RecyclerView recyclerView = fragment.findViewById(R.id.recycler_view);
        TransactionListAdapter transactionListAdapter = new TransactionListAdapter(getActivity(), transactions, this);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(transactionListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
    }

    /**
     * Fills the totals table. With no totals it returns early and leaves the table as inflated.
     */
    public final void bindTotals(View view) {
        if (totalResult == null) return;

        view.findViewById(R.id.total_result_table).setVisibility(View.VISIBLE);
        // The currency code string is parsed with Integer.valueOf, so a non-numeric code throws
        // NumberFormatException.
        AmountHolder amount = getAmountHolder(Integer.valueOf(totalResult.currencyCode));

        ((TextView) (view.findViewById(R.id.total_result_payments_number))).setText(String.valueOf(totalResult.paymentsInfo.count));
        ((TextView) (view.findViewById(R.id.total_result_payments_amount))).setText(formatAmount(totalResult.paymentsInfo.amount.longValue(), amount));

        // The refund figures include reversals. For example, 2 refunds totalling 500 plus 1
        // reversal of 300 show count 3 and amount 800.
        int refundsNumber = totalResult.refundsInfo.count + totalResult.reversalsInfo.count.intValue();
        long refundsAmount = totalResult.refundsInfo.amount + totalResult.reversalsInfo.amount;
        ((TextView) (view.findViewById(R.id.total_result_refunds_number))).setText(String.valueOf(refundsNumber));
        ((TextView) (view.findViewById(R.id.total_result_refunds_amount))).setText(formatAmount(refundsAmount, amount));

        ((TextView) (view.findViewById(R.id.total_result_total_number))).setText(String.valueOf(totalResult.totalResultInfoData.count));
        ((TextView) (view.findViewById(R.id.total_result_total_amount))).setText(formatAmount(totalResult.totalResultInfoData.amount.longValue(), amount));
    }

    /**
     * Formats an amount with the amount holder and the currency delimiter string resource.
     */
    public final String formatAmount(long amount, AmountHolder money) {
        return DialogUtils.formatAmountWithCurrency(amount, AppBase.getResourceString(R.string.currency_delimeter), money);
    }

    public abstract void onActionClick();

    public abstract String getTitle();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The cast requires transactions to be an ArrayList; onCreate always restores it as one.
        outState.putSerializable("transactionsList", (ArrayList<DeviceState>) transactions);
        ArrayList<TransactionTotals> totals = new ArrayList<TransactionTotals>();
        // Wrapping the totals keeps the one-element form that onCreate reads back with get(0).
        totals.add(totalResult);
        outState.putSerializable("totalResult", totals);
        outState.putSerializable("totalResultType", totalResultType);
    }

    @Override
    public AmountHolder getAmountHolder(Integer code) {
        // Looks up the holder for the currency code in the session app's notifier, with a new
        // DefaultAmountHolder as the default given to valueOrDefault.
        return RxPlugins.valueOrDefault(getHostActivity().getSessionApp().notifier.findResult(code), new DefaultAmountHolder());
    }
}
