package ixrarex.payment;

/**
 * A view group that holds the hint of the text field inside it; an input connection without a
 * hint of its own takes this one (UiUtils.applyParentHint).
 */
public interface HintProvider {
    CharSequence getHint();
}
