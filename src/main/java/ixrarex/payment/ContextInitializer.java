/*
 * Shared no-op initializer: initialize accepts a Context and does nothing with it.
 */
package ixrarex.payment;

import android.content.Context;

public final class ContextInitializer
        implements ContextInitializer2 {
    public static final ContextInitializer INSTANCE = new ContextInitializer();

    @Override
    public final void initialize(Context context) {
    }
}
