/*
 * Inserts one typed character, separator2, into an amount string assembled from integerPart,
 * delimiter and fractionPart, and stores the result in value. The stage field type and the shared
 * counter track where the next character goes. Characters go first into the integer part, then
 * into the first fractional digit, then into the later digits until the fraction reaches scale
 * digits.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Обрабатывает ввод очередного символа суммы с учётом целой и дробной части.
 */
public class DecimalInputState extends DecimalAmount {

    public char separator2;

    public DecimalInputState(String str, AmountInputStage keyPressType, char separatorNewValue, int i, String str2, AtomicInteger atomicInteger) {
        super(str, keyPressType, i, str2, atomicInteger);
        this.separator2 = separatorNewValue;
    }
 
    @Override
    public void apply() {
        // Дробной части нет: символ дописывается к целой части
        if (this.scale == 0) {
            // A lone leading zero is replaced rather than kept, so typing 5 after 0 gives 5, not
            // 05.
            if (this.integerPart.length() == 1 && this.integerPart.charAt(0) == '0') {
                this.integerPart = "";
            }
            this.value = this.integerPart + this.separator2;
            this.counter.set(-1);
            return;
        }
        int ordinal = this.type.ordinal();
        if (ordinal == 0) {
            // Ввод целой части
            if (this.integerPart.length() == 1 && this.integerPart.charAt(0) == '0') {
                this.integerPart = "";
            }
            this.value = this.integerPart + this.separator2 + this.delimiter + this.fractionPart;
            this.counter.set(-1);
        } else if (ordinal == 1) {
            // Первый символ дробной части
            this.type = AmountInputStage.SECOND_NOT_COMPLETED;
            // The first fractional digit is overwritten. With fractionPart 00 and key 5, the
            // fraction in value becomes 50.
            this.value = this.integerPart + this.delimiter + this.separator2 + this.fractionPart.substring(1);
            this.counter.set(0);
        } else if (ordinal == 2) {
            // Следующие символы дробной части
            if (this.counter.get() == this.scale - 2) {
                this.type = AmountInputStage.SECOND_COMPLETED;
                this.value = this.integerPart + this.delimiter + this.fractionPart.substring(0, counter.get() + 1) + this.separator2;
            } else {
                this.value = this.integerPart + this.delimiter + this.fractionPart.substring(0, counter.get() + 1) + this.separator2 + this.fractionPart.substring(counter.get() + 2, this.fractionPart.length());
            }
            this.counter.incrementAndGet();
        }
    }
}
