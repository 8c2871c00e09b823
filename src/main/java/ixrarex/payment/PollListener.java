package ixrarex.payment;

/**
 * Receives the answer to a poll request, and is told when the poll is repeated.
 */
public interface PollListener {

    void onResult(Event result);

    void onRepeat(int count);
}
