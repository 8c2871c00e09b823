/*
 * Contract for setting something up from an Android Context.
 */
package ixrarex.payment;

import android.content.Context;

public interface ContextInitializer2 {
    void initialize(Context context);
}
