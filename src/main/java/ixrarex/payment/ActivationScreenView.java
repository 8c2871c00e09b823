package ixrarex.payment;

/**
 * An activation screen as the activation presenter reports to it: the outcome, a wrong API call, a
 * repeated request, and the moment it must hand over the login (and password). The first commit's
 * activation screens implement it under a name the tree gives a class (ActivationCallback, the
 * activation job's callback); UserInputState is the payment flows' state TransactionManagerImpl
 * checks.
 */
public interface ActivationScreenView {

    void onCompleted(Notification2 notification);

    void onWrongApiCalled();

    void onRepeat(int requestId);

    void onLoginAndPasswordRequested();
}
