/*
 * Puts a string into a given view, in whatever way an implementer chooses.
 */
package ixrarex.payment;

import android.view.View;

public interface TextBinder {
    void bindText(View view, String text);
}
