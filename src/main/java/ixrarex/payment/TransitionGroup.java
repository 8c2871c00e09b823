package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The cross-fade loop over a list of TransitionSteps (TransitionButtonsAnimator): an ItemList2
 * under the name that animator uses.
 */
public class TransitionGroup extends ItemList2 {

    public TransitionGroup(List<TransitionStep> steps) {
        super(new ArrayList<ItemEntry>(steps));
    }
}
