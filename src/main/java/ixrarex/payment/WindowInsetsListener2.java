package ixrarex.payment;

import android.view.View;

public interface WindowInsetsListener2 {
    /**
     * Receives the view with its incoming insets and returns an InsetsData.
     */
    InsetsData onApplyWindowInsets(View view, InsetsData insets);
}
