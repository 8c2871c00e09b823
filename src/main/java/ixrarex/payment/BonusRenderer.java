/*
 * Draws a bonus screen model of type T onto an AnimationFragment.
 */
package ixrarex.payment;

public interface BonusRenderer<T extends BonusScreenModel> {
    void render(AnimationFragment cardPaymentView, T result);
}
