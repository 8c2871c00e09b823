package ixrarex.payment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle of one owner: its current state and the observers added to it. The owner is held
 * weakly so the tracker does not keep an activity alive.
 */
public class LifecycleTracker extends Lifecycle3 {
    public final WeakReference<Provider4> owner;
    public State state = State.INITIALIZED;
    public final List<Marker19> observers = new ArrayList<>();

    public LifecycleTracker(Provider4 owner) {
        this.owner = new WeakReference<>(owner);
    }

    public void markState(State state) {
        this.state = state;
    }

    @Override
    public void addObserver(Marker19 observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}
