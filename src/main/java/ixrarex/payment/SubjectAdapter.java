package ixrarex.payment;

import android.app.Activity;

import java.util.List;

/**
 * A DebouncedSearchController over DeviceState with FixedMode. It keeps the given listener and an
 * items list that starts as null until it is assigned from outside.
 */
public class SubjectAdapter extends DebouncedSearchController<DeviceState, FixedMode> {
    public List<DeviceState> items;
    public final ResultMapper4<DeviceState, ?> listener;

    public SubjectAdapter(Activity activity, ResultMapper4<DeviceState, ?> listener) {
        super(activity);
        this.listener = listener;
    }
}
