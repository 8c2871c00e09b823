/*
 * Payout entry screen. onCreateView inflates the layout and finds the amount container, keyboard
 * and two buttons; onViewCreated, which must follow it, sets up the toolbar, attaches click
 * listeners and builds an amount field presenter with this fragment as its callback. The presenter
 * reports back through the AmountCallback methods: the amount list and selected amount come from
 * the session's currency presenter, a selection changes that presenter's currency, and validity
 * turns both buttons on or off together.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class IntroductionPayoutFragment extends BaseFragment implements AmountCallback {

    public Button payoutButton;
    public Button introductionButton;
    public BaseToolbarActivity host;

    public ViewGroup amountContainer;
    public ViewGroup keyboardLayout;
    public AmountPresenter keyboardPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_introduction_payout, container, false);
        amountContainer = view.findViewById(R.id.amount_container);
        keyboardLayout = view.findViewById(R.id.numeric_keyboard_layout);
        introductionButton = view.findViewById(R.id.introduction_button);
        payoutButton = view.findViewById(R.id.payout_button);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // host is set only here, so getSessionState and the callbacks throw NullPointerException
        // if called before onViewCreated.
        host = (BaseToolbarActivity) getHostActivity();
        host.clearRightMenu();
        host.showCallMenu();
        host.showTitle(getString(R.string.introduction_payout_fragment_title));

        introductionButton.setOnClickListener(new IntroductionClickListener(this));
        payoutButton.setOnClickListener(new SendPayOutClickListener(this));

        // getDimension returns a float in pixels; the cast drops the fraction.
        int amountSize = (int) host.getResources()
                .getDimension(R.dimen.custom_keyboard_cell_amount_size);

        // The amount input type comes from the core client's provider settings, so the field
        // follows the configured input mode.
        AmountPresenter keyboardPresenter = DialogUtils.createAmountField(host, host.getSessionApp().coreClient.getProvider()
                .getSettings()
                .amountInputType, keyboardLayout, amountContainer, this, amountSize);

        this.keyboardPresenter = keyboardPresenter;
        // A chained assignment: the session's result becomes the presenter's amountView and is
        // also kept as payoutState. The typed amount is then drawn in that currency.
        AmountHolder payoutState = keyboardPresenter
                .amountView = getSessionState().result;
        // Replays the buffer's current text through onAmountChanged, so the field is handled as if
        // that text had just been typed.
        keyboardPresenter.onAmountChanged(keyboardPresenter.buffer.getCurrentText());
    }

    @Override
    public List<AmountHolder> getAmounts() {
        return getSessionState().getResults();
    }

    @Override
    public AmountHolder getSelectedAmount() {
        return getSessionState().result;
    }

    @Override
    public void onAmountSelected(AmountHolder amount) {
        // Only the currency code of the chosen amount is passed on; its value is not stored here.
        getSessionState().setCurrency(amount.currencyCode);
    }

    @Override
    public void onAmountInvalid() {
        // Both buttons change together, so neither action can be started while the amount is
        // invalid.
        payoutButton.setEnabled(false);
        introductionButton.setEnabled(false);
    }

    @Override
    public void onAmountValid() {
        payoutButton.setEnabled(true);
        introductionButton.setEnabled(true);
    }

    public final CurrencyPresenter getSessionState() {
        return host.getSessionApp().notifier;
    }
}
