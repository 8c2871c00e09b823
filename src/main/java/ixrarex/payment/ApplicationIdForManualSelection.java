/*
 * Holds no state; toString always returns the same fixed text, with both named fields shown as
 * null.
 */
package ixrarex.payment;

public class ApplicationIdForManualSelection {

    @Override
    public String toString() {
        return "ApplicationIdForManualSelection {title='null', fullApplicationId='null'}";
    }
}
