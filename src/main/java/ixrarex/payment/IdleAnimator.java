package ixrarex.payment;

/**
 * The animator of a status that waits for the user: the picture stays still until the status
 * changes.
 */
public class IdleAnimator implements CompletionCallback {

    @Override
    public void onComplete() {
        // Idle statuses are not animated.
    }
}
