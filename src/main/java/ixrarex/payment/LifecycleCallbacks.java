package ixrarex.payment;

public interface LifecycleCallbacks {

    interface Callback {

    }

    /**
     * A permission request that an activity keeps until the user answers it.
     */
    interface PermissionResultHandler {
    }

    /**
     * Reports a permission outcome as success or failure only, with no details.
     */
    interface PermissionResultCallback {

        void onSuccess();

        void onFailure();
    }

}
