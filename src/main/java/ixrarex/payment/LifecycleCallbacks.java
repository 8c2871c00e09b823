package ixrarex.payment;

public interface LifecycleCallbacks {

    interface Callback {

    }

    /**
     * Reports a permission outcome as success or failure only, with no details.
     */
    interface PermissionResultCallback {

        void onSuccess();

        void onFailure();
    }

}
