/*
 * Handles each change of the typed payment amount. It reads the digits as a raw number and clamps
 * an amount above the maximum or below zero by rewriting the text through the limits and the
 * buffer. It then reformats the text with the currency rules and sends the text and an adjusted
 * cursor to the currency view. The listener and keypad are set to valid and enabled, or to invalid
 * and disabled, depending on whether the raw amount is zero.
 */
package ixrarex.payment;

public class AmountInputHandler extends AmountPresenter {
    public AmountInputHandler(String str, AmountCallback listener, AmountFormatter limits, CurrencySymbol rules, AmountColors amountDisplay, AmountCaretHandler currencyView, ContainerHolder keypadHandle) {
        super(str, listener, limits, rules, amountDisplay, currencyView, keypadHandle);
        // The buffer gets this handler and the starting text; onAmountChanged later reads its
        // cursor and writes clamped text back into it.
        this.buffer = new AmountBuffer(this, str);
    }

    @Override
    public void onAmountChanged(String str) {
        // Commas, dots and whitespace are stripped before parsing, so "1,234.50" gives 123450; any
        // other character makes parseLong throw here, outside the try below.
        long parsedLongAmount = Long.parseLong(str.replaceAll("[,.\\s]", ""));
        StringBuilder sb = new StringBuilder(str);
        int fractionDigits = this.amountView.scale;
        AmountFormatter limits = this.limits;
        long parsedLongAmount2;
        boolean isParsed = true;
        boolean isCorrected = false;
        try {
            parsedLongAmount2 = DialogUtils.parseGroupedLong(sb.toString());
        } catch (Exception e) {
            Log2.info("CRASH: Exception with parsing payment amount: " + sb);
            parsedLongAmount2 = 0;
            isParsed = false;
        }
        if (isParsed) {
            long maxAmount = limits.maxAmount;
            // an amount out of range is replaced by the nearest limit
            if (parsedLongAmount2 > maxAmount) {
                limits.applyLimit(maxAmount, fractionDigits, sb, limits.limitText);
                isCorrected = true;
            } else if (parsedLongAmount2 < 0) {
                limits.applyLimit(0L, fractionDigits, sb, limits.limitText);
                isCorrected = true;
                // Only the negative case resets the raw amount, so an amount clamped to the
                // maximum still counts as valid below.
                parsedLongAmount = 0;
            }
        }
        if (isCorrected) {
            this.buffer.setText(sb.toString());
        }
        CurrencySymbol rules = this.rules;
        AmountHolder amountView = this.amountView;
        String formattedStringAmount2 = DialogUtils.formatAmountWithCurrency(DialogUtils.parseGroupedLong(sb.toString()), rules.format, amountView);
        sb.toString().equals(formattedStringAmount2);
        sb.replace(0, sb.length(), formattedStringAmount2);
        String formattedAmount = sb.toString();
        int cursor = this.rules.adjustCursor(buffer.getCursorPosition(), formattedAmount);
        if (fractionDigits == 0 && cursor != -1) {
            cursor--;
        }
        // This uses the amount as typed, or zero when a negative amount was corrected. Zero, such as "0.00", clears the state
        // and drops the cursor.
        if (parsedLongAmount == 0) {
            listener.onAmountInvalid();
            keypadHandle.disable();
            cursor = -1;
        } else {
            keypadHandle.enable();
            listener.onAmountValid();
        }
        this.currencyView.onAmountFormatted(formattedAmount, cursor, amountView);
    }
}
