package ixrarex.payment;

import android.view.View;

public interface WindowInsetsListener2 {
    /**
     * Receives the view with its incoming insets and returns an InsetsCompat.
     */
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
