package ixrarex.payment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Added without a view to a LifecycleActivity, it reports the activity's lifecycle to the
 * activity's LifecycleTracker as it goes through its own callbacks.
 */
public class LifecycleReportFragment extends Fragment {
    /** Read by LifecycleActivity only to make sure this class is initialized. */
    public static int initMarker;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatch(Lifecycle3.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(Lifecycle3.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(Lifecycle3.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(Lifecycle3.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(Lifecycle3.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(Lifecycle3.Event.ON_DESTROY);
    }

    /** Moves the owner's tracker to the state that follows the event. */
    private void dispatch(Lifecycle3.Event event) {
        Activity activity = getActivity();
        if (!(activity instanceof Provider4)) {
            return;
        }
        Lifecycle3 lifecycle = ((Provider4) activity).provide();
        if (!(lifecycle instanceof LifecycleTracker)) {
            return;
        }
        LifecycleTracker tracker = (LifecycleTracker) lifecycle;
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                tracker.markState(Lifecycle3.State.CREATED);
                break;
            case ON_START:
            case ON_PAUSE:
                tracker.markState(Lifecycle3.State.STARTED);
                break;
            case ON_RESUME:
                tracker.markState(Lifecycle3.State.RESUMED);
                break;
            case ON_DESTROY:
                tracker.markState(Lifecycle3.State.DESTROYED);
                break;
            default:
                break;
        }
    }
}
