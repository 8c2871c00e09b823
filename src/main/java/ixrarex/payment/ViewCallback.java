/*
 * A single callback that receives a root View.
 */
package ixrarex.payment;

import android.view.View;

public interface ViewCallback {
    void onViewReady(View root);
}
