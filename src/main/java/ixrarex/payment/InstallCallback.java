package ixrarex.payment;

/**
 * Told how a firmware install ended: start when it is done and setup can go on, stop when it
 * failed.
 */
public interface InstallCallback {

    void start();

    void stop();
}
