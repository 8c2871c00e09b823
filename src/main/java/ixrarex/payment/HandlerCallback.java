package ixrarex.payment;

import android.arch.lifecycle.Observer;

public final class HandlerCallback implements Consumer2, Observer<String> {
    public final Owner owner;

    public HandlerCallback(Owner owner) {
        this.owner = owner;
    }

    /** Each value the owner's message store publishes is handled as accept handles it. */
    @Override
    public void onChanged(String result) {
        accept(result);
    }

    // Posts the result (or its absence) to the marker's handler
    @Override
    public final void accept(Object result) {
        Owner owner = this.owner;
        // The result must be a String or null; any other type throws here.
        String payload = (String) result;
        if (payload != null) {
            Marker marker = owner.marker;
            // Active state is taken now, on the calling thread, not when the posted task runs.
            boolean active = owner.isActive();
            // The owner's marker must be a MainThreadMarker.
            MainThreadMarker target = (MainThreadMarker) marker;
            target.handler.post(new MarkTask(target, payload, active));
        } else {
            Marker marker = owner.marker;
            boolean active = owner.isActive();
            MainThreadMarker target = (MainThreadMarker) marker;
            target.handler.post(new MarkEmptyTask(target, active));
        }
    }
}
