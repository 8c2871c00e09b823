/*
 * setLevel stores a level and activates, deactivating first when state is 1; it does nothing when
 * state is nonzero and the level is unchanged.
 */
package ixrarex.payment;

public class StatefulValue extends StateNode {

    public float value = 0;

    public void setLevel(int level) {
        if (state == 0 || this.value != level) {
            value = level;
            if (state == 1) {
                deactivate();
            }
            activate();
        }
    }

}
