package ixrarex.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.HashSet;

/**
 * Formats phone input as + digits with brackets and dashes and keeps the caret on the same digit.
 * ignoreChanges blocks the watcher's own edits.
 */
public class PhoneNumberTextWatcher implements TextWatcher {

    public final EditText editText;
    public final PhonePrefixMatcher formatter;
    public Integer selectionOverride;

    public int cursorPos;
    public int digitCursor;
    public int newCursorPos;
    public int changeLength;
    public boolean deleting;

    public String previousText;

    public boolean ignoreChanges = false;
    public boolean skipFormatting;
    public final HashSet<Character> digits;

    /**
     * Null or empty input gives null; text with no digits gives an empty string.
     */
    public static String stripNonDigits(String data) {
        if (data != null && !data.isEmpty()) {
            return data.replaceAll("[^0-9]+", "");
        }
        return null;
    }

    public PhoneNumberTextWatcher(EditText phoneEditText) {
        this.editText = phoneEditText;
        this.skipFormatting = false;
        this.selectionOverride = null;
        this.formatter = PhonePrefixMatcher.defaultPrefixes();
        this.digits = new HashSet<>();

        this.digits.add('0');
        this.digits.add('1');
        this.digits.add('2');
        this.digits.add('3');
        this.digits.add('4');
        this.digits.add('5');
        this.digits.add('6');
        this.digits.add('7');
        this.digits.add('8');
        this.digits.add('9');
    }

    /**
     * Returns the text index just after the cursorPos-th digit, and 0 maps to 1, past the '+'. For
     * "+7 (9" with 2 it returns 5.
     */
    public final int findCursorPosition(String data, int cursorPos) {
        if (cursorPos == 0) {
            return 1;
        }
        int foundDigits = 0;
        int result = 0;
        while (result < data.length() && foundDigits < cursorPos) {
            if (this.digits.contains(data.charAt(result))) {
                foundDigits++;
            }
            result++;
        }
        return result;
    }

    /**
     * Cuts the digits to the matching series total, then inserts separators from right to left so
     * earlier positions stay valid. With sum() 11, sumOfFirst(1..4) = 1, 4, 7, 9 and digits
     * 79161234567, the result is +7 (916) 123 - 45 - 67.
     */
    public final String formatNumber(String number) {
        int j;
        NumberSeries matchingNumberSeries = this.formatter.findBestMatch(number);
        int countOfDigitsInMobilePhone = matchingNumberSeries.sum();

        StringBuilder builder = new StringBuilder(number.length() > countOfDigitsInMobilePhone ? number.substring(0, countOfDigitsInMobilePhone) : number);
        int numberLength = builder.length();
        int i = matchingNumberSeries.size();
        // The caret's digit index cannot exceed the number of kept digits.
        if (this.newCursorPos > countOfDigitsInMobilePhone) {
            this.newCursorPos = countOfDigitsInMobilePhone;
        }
        for (int i2 = i - 1; i2 > 2; i2--) {
            int sumOfFirst = matchingNumberSeries.sumOfFirst(i2);
            if (numberLength > sumOfFirst) {
                builder.insert(sumOfFirst, " - ");
            }
        }
        int indexOfBraceter1 = matchingNumberSeries.sumOfFirst(1);
        int indexOfBraceter2 = matchingNumberSeries.sumOfFirst(2);
        // Brackets are added only when the number runs past the first group; a partial second
        // group is closed at its end.
        if (!(indexOfBraceter1 < 0 || indexOfBraceter2 < 0 || numberLength <= indexOfBraceter1)) {
            if (numberLength >= indexOfBraceter2) {
                j = indexOfBraceter2;
            } else {
                j = numberLength;
            }
            builder.insert(j, ") ");
            builder.insert(indexOfBraceter1, " (");
        }
        builder.insert(0, "+");
        return builder.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!this.ignoreChanges) {
            this.selectionOverride = null;
            // Only single-character inserts or deletes are tracked; anything else gets a full
            // reformat with the caret at the end.
            if (Math.abs(after - count) != 1 || (count != 1 && count != 0)) {
                this.skipFormatting = true;
                return;
            }
            // Counts digits before the edit point, which gives the caret position in digit terms.
            int digitCount = 0;
            for (int i = 0; i < start; i++) {
                if (this.digits.contains(s.charAt(i))) {
                    digitCount++;
                }
            }
            this.digitCursor = digitCount;
            this.previousText = s.toString();
            this.cursorPos = start;
            this.skipFormatting = false;
            this.changeLength = after;
            if (after > count) {
                this.newCursorPos = this.digitCursor + 1;
                this.deleting = false;
                return;
            }
            // Deleting a separator removes the digit before it, so the digit index steps back.
            if (!this.digits.contains(s.charAt(start))) {
                this.digitCursor--;
            }
            // A separator deleted before any digit is not applied; the text is reformatted and the
            // caret goes to 1.
            if (this.digitCursor < 0) {
                this.skipFormatting = true;
                this.selectionOverride = 1;
                return;
            }
            this.newCursorPos = this.digitCursor;
            this.deleting = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!this.ignoreChanges) {
            // Set before replace() so the nested afterTextChanged call skips formatting and clears
            // the flag again.
            this.ignoreChanges = true;
            int textLength = s.length();
            int selectionPos = 1;
            if (textLength == 0) {
                this.ignoreChanges = false;
                return;
            }
            if (!this.skipFormatting) {
                // An inserted non-digit is not merged; it falls through to the full reformat,
                // which drops it.
                if (this.changeLength != 1 || this.digits.contains(s.charAt(this.cursorPos))) {
                    String data = null;
                    if (this.deleting) {
                        String data2 = stripNonDigits(this.previousText);
                        if (data2 == null || data2.isEmpty()) {
                            this.ignoreChanges = false;
                            return;
                        }
                        // Removes the digit at digitCursor from the old digits, so 79161 with
                        // digitCursor 2 gives 7961.
                        data = data2.substring(0, this.digitCursor) + data2.substring(this.digitCursor + 1);
                    } else {
                        String data3 = stripNonDigits(this.previousText);
                        if (data3 == null) {
                            data3 = "";
                        }
                        // Puts the new digit at its digit index in the old digits, regardless of
                        // where separators were.
                        data = data3.substring(0, this.digitCursor) + s.charAt(this.cursorPos) + data3.substring(this.digitCursor);
                    }
                    s.replace(0, s.length(), formatNumber(data));
                    EditText editText = this.editText;
                    editText.setSelection(findCursorPosition(s.toString(), this.newCursorPos));
                    return;
                }
            }
            // Full reformat path: strips all non-digits from the current text and rebuilds it.
            s.replace(0, s.length(), formatNumber(stripNonDigits(s.toString())));
            EditText editText2 = this.editText;
            Integer num = this.selectionOverride;
            if (num == null) {
                selectionPos = s.length();
            }
            editText2.setSelection(selectionPos);
            return;
        }
        this.ignoreChanges = false;
    }
}
