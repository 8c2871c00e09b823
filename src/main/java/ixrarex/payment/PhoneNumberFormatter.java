/*
 * Text watcher that keeps a phone field laid out as +code (area) followed by groups joined by " -
 * ". Before an edit, beforeTextChanged records where it happens, counted in digits. Afterwards
 * afterTextChanged rebuilds the digit string from the saved old text and replaces the whole field
 * with the formatted result. The ignoreChange flag makes the watcher skip the callbacks fired by
 * its own replace.
 */
package ixrarex.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.HashSet;

public class PhoneNumberFormatter implements TextWatcher {
    public int changeStart;
    public boolean deleting;
    /**
     * Number of digits before the edit point, which is also the index of the edited digit in the
     * digits-only string.
     */
    public int digitCursor;
    public final PhonePrefixMatcher formatter;
    /**
     * Set just before the watcher rewrites the text, so the nested callbacks fired by that rewrite
     * do nothing; the nested afterTextChanged clears it again.
     */
    public boolean ignoreChange;
    public boolean skipFormat;
    public String previousText;
    public int newCursor;
    public int newLength;
    public final HashSet<Character> digits = new HashSet<>();

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public PhoneNumberFormatter() {
        this.ignoreChange = false;
        this.skipFormat = false;
        this.formatter = PhonePrefixMatcher.defaultPrefixes();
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

    public static String stripNonDigits(String str) {
        return str.replaceAll("[^0-9]+", "");
    }

    // Builds "+<code> (<area>) <group> - <group>" from the digits using the best matching prefix
    public final String formatNumber(String number) {
        NumberSeries match = this.formatter.findBestMatch(number);
        int prefixLen = match.sum();
        // Digits beyond the matched pattern's total length are dropped, while shorter input is
        // kept whole.
        String prefix = number.length() > prefixLen ? number.substring(0, prefixLen) : number;
        StringBuilder result = new StringBuilder(prefix);
        int maxPos = result.length();
        int groupCount = match.size();
        if (this.newCursor > prefixLen) {
            this.newCursor = prefixLen;
        }
        // Separators go in from the right, so each insert leaves the positions to its left
        // unchanged; if sum is 11 and sumOfFirst gives 1, 4, 7 and 9, the digits 79123456789
        // become +7 (912) 345 - 67 - 89.
        for (int index = groupCount - 1; index > 2; index--) {
            int pos = match.sumOfFirst(index);
            if (maxPos > pos) {
                result.insert(pos, " - ");
            }
        }
        int no1 = match.sumOfFirst(1);
        int no2 = match.sumOfFirst(2);
        if (no1 >= 0 && no2 >= 0 && maxPos > no1) {
            // For partial input the closing bracket goes at the end, so with the same pattern the
            // digits 791 become "+7 (91) ".
            int insertPos = maxPos >= no2 ? no2 : maxPos;
            result.insert(insertPos, ") ");
            result.insert(no1, " (");
        }
        result.insert(0, "+");
        return result.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (this.ignoreChange) {
            return;
        }
        // A single character typed or removed is tracked; anything else is reformatted as a whole
        if (Math.abs(after - count) == 1 && (count == 1 || count == 0)) {
            int i;
            this.digitCursor = 0;
            for (i = 0; i < start; i++) {
                if (this.digits.contains(s.charAt(i))) {
                    this.digitCursor++;
                }
            }
            this.previousText = s.toString();
            this.changeStart = start;
            this.skipFormat = false;
            this.newLength = after;
            if (after > count) {
                this.newCursor = this.digitCursor + 1;
                this.deleting = false;
                return;
            }
            // Removing a separator counts as removing the digit just before it; a result below
            // zero means no digit precedes the edit.
            if (!this.digits.contains(s.charAt(start))) {
                this.digitCursor--;
            }
            i = this.digitCursor;
            if (i >= 0) {
                this.newCursor = i;
                this.deleting = true;
                return;
            }
        }
        this.skipFormat = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.ignoreChange) {
            this.ignoreChange = false;
        } else if (s.length() != 0) {
            this.ignoreChange = true;
            String phoneNumber;
            if (this.skipFormat) {
                s.replace(0, s.length(), formatNumber(stripNonDigits(s.toString())));
                return;
            }
            // A single typed non-digit is dropped by reformatting only the digits already in the
            // field.
            if (this.newLength == 1 && !this.digits.contains(s.charAt(this.changeStart))) {
                s.replace(0, s.length(), formatNumber(stripNonDigits(s.toString())));
            } else {
                if (this.deleting) {
                    phoneNumber = stripNonDigits(this.previousText);
                    // Removes the digit at digitCursor from the old digit string, so old digits
                    // 79123 with digitCursor 2 give 7923.
                    phoneNumber = phoneNumber.substring(0, this.digitCursor) + phoneNumber.substring(this.digitCursor + 1, phoneNumber.length());
                } else {
                    phoneNumber = stripNonDigits(this.previousText);
                    phoneNumber = phoneNumber.substring(0, this.digitCursor) + ((Object) s.charAt(this.changeStart)) + phoneNumber.substring(this.digitCursor, phoneNumber.length());
                }
                s.replace(0, s.length(), formatNumber(phoneNumber));
            }
        } else {
            this.ignoreChange = false;
        }
    }
}
