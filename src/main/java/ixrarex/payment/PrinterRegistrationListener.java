package ixrarex.payment;

public interface PrinterRegistrationListener {

    void onRegistered(String printerId);

    void onUnregistered();
}
