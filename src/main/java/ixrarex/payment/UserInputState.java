package ixrarex.payment;

/**
 * An activation screen as the core's activation step reports to it: the outcome, a wrong API
 * call, a repeated request, and the moment it must hand over the login (and password).
 */
public interface UserInputState {

    void onCompleted(Notification2 notification);

    void onWrongApiCalled();

    void onRepeat(int requestId);

    void onLoginAndPasswordRequested();
}
