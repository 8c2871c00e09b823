package ixrarex.payment;

import android.content.Intent;

/**
 * Interface to be implemented for reacting to activity results.
 */
public interface ActivityResultListener {
    /**
     * Called after receiving a callback from an activity.
     *
     * @param requestCode code which was used for sending the request
     * @param resultCode  code which was reported in the response
     * @param data        any data related to the request
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
