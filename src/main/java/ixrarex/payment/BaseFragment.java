package ixrarex.payment;

import android.support.v4.app.Fragment;

/**
 * Base of the app's screens shown as fragments inside an ActivityContext.
 */
public class BaseFragment extends Fragment {

    /**
     * The activity this fragment is attached to; null before attach and after detach.
     */
    public ActivityContext getHostActivity() {
        return (ActivityContext) getActivity();
    }
}
