package ixrarex.payment;

import java.util.HashSet;

/**
 * A value in a graph of values that depend on each other. state is 0 while the value is not known
 * (inactive) and 1 once it is (active). Activating a node lets its dependents work their values out;
 * deactivating it makes them unknown again, down the whole graph.
 */
public class StateNode {
    public static final int INACTIVE = 0;
    public static final int ACTIVE = 1;

    public final HashSet<StateNode> dependents = new HashSet<>(2);
    public int state = INACTIVE;

    public void addDependent(StateNode node) {
        dependents.add(node);
    }

    public void reset() {
        state = INACTIVE;
        dependents.clear();
    }

    /** Marks the value unknown, and so every value that depends on it. */
    public void deactivate() {
        state = INACTIVE;
        for (StateNode node : dependents) {
            node.deactivate();
        }
    }

    /** Marks the value known and lets each dependent work its own value out. */
    public void activate() {
        state = ACTIVE;
        for (StateNode node : dependents) {
            node.resolve();
        }
    }

    /** Works this node's value out from the nodes it depends on; a plain node has nothing to do. */
    public void resolve() {
    }
}
