package ixrarex.payment;

import android.support.transition.ChangeBounds;
import android.support.transition.TransitionSet;

/**
 * A fade out, a bounds change and a fade in, played one after another (ordering 1 is sequential).
 */
public class DefaultScreenSequence extends TransitionSet {

    public DefaultScreenSequence() {
        setOrdering(1);

        addTransition(new FadeTransition(2));
        addTransition(new ChangeBounds());
        addTransition(new FadeTransition(1));
    }
}
