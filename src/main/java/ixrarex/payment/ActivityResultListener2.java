package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultListener2 implements ActivityResultListener {
    public final Runnable action;

    public ActivityResultListener2(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Runnable action = this.action;
        // The action runs only for request code 1 with RESULT_OK. Cancelled or other results are
        // ignored, and data is unused.
        boolean isRequestOk = requestCode == 1;
        boolean isResultOk = (resultCode == Activity.RESULT_OK);
        if (isRequestOk && isResultOk) {
            action.run();
        }
    }
}
