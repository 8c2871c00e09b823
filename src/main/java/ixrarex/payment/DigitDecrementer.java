/*
 * Undoes one digit of an amount held as integerPart, delimiter and fractionPart, writing the new
 * text to value. counter points at the fraction digit to erase next and moves left after each
 * erase. type records the input stage that apply dispatches on.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Erases the last entered digit of an amount: fraction digits are zeroed from the right,
 * then digits of the integer part are removed.
 */
public class DigitDecrementer extends DecimalAmount {
    public DigitDecrementer(String pinInput, AmountInputStage state, int digitStored, String pinPart, AtomicInteger digitIndex) {
        super(pinInput, state, digitStored, pinPart, digitIndex);
    }

    @Override
    public void apply() {
        // With no fraction digits only the integer part shrinks: "125" becomes "12" and "7"
        // becomes "0", while an empty integer part leaves value unchanged.
        if (this.scale == 0) {
            this.counter.set(-1);
            String newPin = this.integerPart.length() == 1 ? "0" : (this.integerPart.length() <= 1 ? null : this.integerPart.substring(0, this.integerPart.length() - 1));
            if (newPin != null) {
                this.value = newPin;
            }
        } else {
            // Switches on the state's ordinal, so reordering AmountInputStage changes which branch runs.
            switch (this.type.ordinal()) {
                case 0:
                    handleFirst();
                    break;
                case 1:
                    this.counter.set(-1);
                    this.type = AmountInputStage.FIRST;
                    handleFirst();
                    break;
                case 2:
                    decrementDigit();
                    break;
                case 3:
                    handleSecond();
                    break;
            }
        }
    }

    /**
     * Expects counter to index a digit of fractionPart, then skips zeros leftward and zeroes the
     * first nonzero digit. With integer "12" and fraction "50", counter 1 skips the '0' and
     * "12.50" becomes "12.00", with stage SECOND and counter -1. A zero at index 0 shortens the
     * integer part instead.
     */
    public final void decrementDigit() {
        if (this.fractionPart.charAt(this.counter.get()) == '0' && this.counter.get() == 0) {
            this.counter.set(-1);
            this.type = AmountInputStage.FIRST;
            handleFirst();
            this.counter.decrementAndGet();
        } else if (this.fractionPart.charAt(this.counter.get()) == '0') {
            this.counter.decrementAndGet();
            decrementDigit();
        } else {
            this.value = this.integerPart + this.delimiter + this.fractionPart.substring(0, this.counter.get()) + "0" + this.fractionPart.substring(this.counter.get() + 1, this.fractionPart.length());
            this.type = this.counter.get() == 0 ? AmountInputStage.SECOND : AmountInputStage.SECOND_NOT_COMPLETED;
            this.counter.decrementAndGet();
        }
    }

    /**
     * Drops the last integer digit and keeps the fraction: "12.50" gives "1.50" and "5.25" gives
     * "0.25". A lone "0" cannot shrink, so it moves to the fraction digits unless isZero() returns
     * true.
     */
    public final void handleFirst() {
        this.counter.set(-1);
        StringBuilder builder = new StringBuilder();
        if (this.integerPart.length() == 1) {
            if (this.integerPart.equals("0")) {
                if (!isZero()) {
                    handleSecond();
                }
                return;
            }
            builder.append("0");
        } else if (this.integerPart.length() <= 1) {
            return;
        } else {
            builder.append(this.integerPart.substring(0, this.integerPart.length() - 1));
        }
        this.value = builder.append(this.delimiter).append(this.fractionPart).toString();
    }

    public final void handleSecond() {
        // Starts at the last fraction digit, so fractionPart must not be empty. With "0.25" the
        // '5' is zeroed, giving "0.20", stage SECOND_NOT_COMPLETED and counter 0 for the next
        // erase.
        this.counter.set(this.fractionPart.length() - 1);
        if (this.fractionPart.charAt(this.counter.get()) == '0') {
            this.counter.decrementAndGet();
            decrementDigit();
        } else {
            this.value = this.integerPart + this.delimiter + this.fractionPart.substring(0, this.counter.get()) + "0";
            this.type = AmountInputStage.SECOND_NOT_COMPLETED;
            this.counter.decrementAndGet();
        }
    }
}
