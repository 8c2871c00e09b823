/*
 * Acts as a FabController.StateListener that only holds a FloatingActionButton and adds no methods
 * of its own.
 */
package ixrarex.payment;

import android.support.design.widget.FloatingActionButton;

public class FabHolder implements FabController.StateListener {

    public final FloatingActionButton button;

    public FabHolder(FloatingActionButton button) {
        this.button = button;
    }
}
