/*
 * Connects an on-screen keypad to an amount buffer and a currency view. Key presses edit the
 * buffer, and the buffer reports each change back through onAmountChanged. That method switches
 * the keypad and the validity callback, clamps the value to the formatter's maximum, formats it
 * with the currency rules and passes the text and caret to the spinner view. The constructor must
 * finish before keys arrive, since it creates the buffer, keypad and view that onAmountChanged
 * uses. snapshot and restore carry the buffer's text and caret across recreation, with null
 * standing for the default text.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.ViewGroup;

public class AmountPresenter implements
        Keypad.KeyListener,
        AmountBufferListener,
        AmountViewListener
{
    /**
     * Supplies the scale used for clamping and formatting; while it is null, onAmountChanged stops
     * after updating the keypad and the validity callback.
     */
    public AmountHolder amountView;
    public AmountBuffer buffer;
    public final AmountCallback listener;
    public AmountFormatter limits;
    public AmountColors callback;
    public CurrencySymbol rules;
    public Keypad.KeyActions keypadHandle;
    public AmountSpinnerView currencyView;

    public AmountPresenter(
            String initialAmount,
            AmountCallback listener,
            AmountFormatter limits, CurrencySymbol rules,
            AmountColors callback,
            AmountCaretHandler keypadSetup,
            ContainerHolder target
    ) {
        // The buffer gets this presenter as its listener, so its own edits come back through
        // onAmountChanged.
        buffer = new DecimalAmountBuffer(this, initialAmount);
        this.listener = listener;
        this.limits = limits;
        this.callback = callback;
        this.rules = rules;

        Keypad keypad = new Keypad();
        keypad.attach(
                keypadSetup.context,
                keypadSetup.rootView,
                keypadSetup.cellSize,
                keypadSetup.showComma,
                this
        );
        keypadHandle = keypad.actions;
        // The keypad starts disabled; onAmountChanged enables it once the amount differs from the
        // default text or the caret is past position zero.
        keypadHandle.disable();

        AmountViewType amountType = AmountViewType.CurrencySpinnerAndSingleAmountView;
        CurrencyMode currencyMode;
        // With one amount or none the currency is shown singly; with two or more it gets a
        // spinner.
        if (listener.getAmounts().size() <= 1) {
            currencyMode = CurrencyMode.Single;
        } else {
            currencyMode = CurrencyMode.Spinner;
        }
        RequestHolder presentersHolder = new RequestHolder(amountType, currencyMode, this);
        Context context = target.context;
        ViewGroup parentView = target.container;
        AmountSpinnerView spinnerView;
        // A spinner view is built only when the holder's view type has ordinal 0.
        if (presentersHolder.amountView.ordinal() != 0) {
            spinnerView = null;
        } else {
            spinnerView = new AmountSpinnerView(context, parentView, presentersHolder);
        }
        currencyView = spinnerView;
        spinnerView.showSpinner();
    }

    @Override
    public void onKey(Keypad.Key2 key) {
        // Back removes the last character, comma appends a decimal separator, and every other key
        // appends its digit value.
        if (key == Keypad.Key2.CODE_BACK) {
            buffer.deleteLast();
        } else if (key == Keypad.Key2.CODE_COMMA) {
            buffer.appendComma();
        } else {
            buffer.appendDigit(key.value);
        }
    }

    @Override
    public void onAmountChanged(String newAmount) {
        StringBuilder amount = new StringBuilder(newAmount);
        int caretPos = buffer.getCursorPosition();
        boolean selection = false;
        // Default text means nothing has been entered, so the amount is reported invalid. With the
        // caret at 0 the keypad is locked, and selection is set, so the view later gets -1 instead
        // of a caret position.
        if (amount.toString().equals(buffer.getDefaultText())) {
            listener.onAmountInvalid();
            if (caretPos == 0) {
                keypadHandle.disable();
                caretPos -= 1;
                selection = true;
            } else {
                keypadHandle.enable();
            }
        } else {
            keypadHandle.enable();
            listener.onAmountValid();
        }

        // Without an amount view there is no scale to format with, so only the keypad and validity
        // updates above take effect.
        if (amountView == null) return;

        AmountFormatter currentLimits = limits;
        int precision = amountView.scale;
        // Clamp the entered amount to [0, maxAmount]; an unparsable amount is left as is
        boolean limited = false;
        boolean parsed = true;
        long value = 0L;
        try {
            value = DialogUtils.parseGroupedLong(amount.toString());
        } catch (Exception e) {
            Log2.error("CRASH: Exception with parsing payment amount: " + amount);
            parsed = false;
        }
        // With maxAmount 100000, an entered 250000 is rewritten by applyLimit to the bound and a
        // negative value to 0. An unparsable text skips both the clamping and the formatting
        // below.
        if (parsed) {
            long bound = currentLimits.maxAmount;
            if (value > bound) {
                currentLimits.applyLimit(bound, precision, amount, currentLimits.limitText);
                limited = true;
            } else if (value < 0L) {
                currentLimits.applyLimit(0L, precision, amount, currentLimits.limitText);
                limited = true;
            }
        }

        // After a clamp the caret goes to the last character and the buffer takes the clamped
        // text, so the next key edits the clamped value.
        if (limited) {
            caretPos = amount.length() - 1;
            buffer.setText(amount.toString());
        }

        String formatted = parsed ? DialogUtils.formatAmountWithCurrency(
                DialogUtils.parseGroupedLong(amount.toString()),
                rules.format,
                amountView
        ) : amount.toString();

        amount.toString().equals(formatted);
        amount.replace(0, amount.length(), formatted);
        // The currency rules move the caret to fit the formatted text, which can differ in length
        // from the raw input.
        caretPos = rules.adjustCursor(
                caretPos,
                amount.toString()
        );

        // A selected default amount sends -1 in place of the caret.
        currencyView.onAmountFormatted(
                amount.toString(),
                selection ? -1 : caretPos,
                amountView
        );
    }

    /**
     * A null state, which snapshot returns for untouched input, replays the default text through
     * onAmountChanged, so the keypad and view are set up as for an empty amount.
     */
    public void restore(AmountState state) {
        if (state != null) {
            buffer.restoreState(state.text, state.position);
        } else {
            onAmountChanged(buffer.getDefaultText());
        }
    }

    /**
     * Returns null for the default text, so restore later takes its default path.
     */
    public AmountState snapshot() {
        if (buffer.getCurrentText().equals(buffer.getDefaultText())
        ) return null;
        return new AmountState(
                buffer.getCurrentText(),
                buffer.getCursorPosition()
        );
    }

    /**
     * The numeric value comes from the buffer, not from the formatted text shown in the view.
     */
    public long getAmount() {
        return buffer.getValue();
    }
}
