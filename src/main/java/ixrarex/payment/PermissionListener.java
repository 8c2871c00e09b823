package ixrarex.payment;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied();
}
