/*
 * Simulates the amount keypad: the text, the input stage and a shared cursor are kept between
 * edits. Each key press or erase builds a DecimalAmount from the current state, applies it, and
 * copies the resulting value and stage back, so the next edit starts from that result.
 */
package ixrarex.payment;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** The amount keypad (payment and refund screens): each key or erase is one DecimalAmount edit. */
public class AmountEntryTest {
    private String text;
    private AmountInputStage stage = AmountInputStage.FIRST;
    /**
     * The same AtomicInteger is passed to every edit, so cursor moves persist from one edit to the
     * next.
     */
    private final AtomicInteger cursor = new AtomicInteger(-1);

    private void apply(DecimalAmount edit) {
        edit.apply();
        // Copying back both value and type is what carries one edit's result into the next.
        text = edit.value;
        stage = edit.type;
    }

    private void key(char digit, int scale) {
        apply(new DecimalInputState(text, stage, digit, scale, ".", cursor));
    }

    private void erase(int scale) {
        apply(new DigitDecrementer(text, stage, scale, ".", cursor));
    }

    @Test
    public void typingAndErasingAnAmountWithKopecks() {
        text = "0.00";
        key('1', 2);
        key('2', 2);
        assertEquals("12.00", text);
        // the separator key only switches to the fraction (AmountTextWatcher)
        stage = AmountInputStage.SECOND;
        // The cursor is reset when the fraction starts, so the first fraction digit lands in the
        // first decimal place.
        cursor.set(-1);
        key('5', 2);
        assertEquals("12.50", text);
        key('7', 2);
        assertEquals("12.57", text);
        assertEquals(AmountInputStage.SECOND_COMPLETED, stage);
        // In the SECOND_COMPLETED stage a further digit is ignored.
        key('9', 2);
        assertEquals("a full fraction takes no more digits", "12.57", text);

        // Erasing removes fraction digits from right to left, then integer digits ("12.00" becomes
        // "1.00"), and stops at "0.00".
        erase(2);
        assertEquals("12.50", text);
        erase(2);
        assertEquals("12.00", text);
        erase(2);
        assertEquals("1.00", text);
        erase(2);
        assertEquals("0.00", text);
        erase(2);
        assertEquals("0.00", text);
    }

    @Test
    public void wholeUnitCurrencyReplacesTheLeadingZero() {
        text = "0";
        // With scale 0 the first digit replaces the lone "0", so "0" becomes "7".
        key('7', 0);
        key('5', 0);
        assertEquals("75", text);
        erase(0);
        assertEquals("7", text);
        erase(0);
        assertEquals("0", text);
    }
}
