package ixrarex.payment;

/**
 * The animator of a status whose picture stays as drawn: it has no layers to move, so starting it
 * changes nothing.
 */
public class FixedAnimator implements CompletionCallback {

    @Override
    public void onComplete() {
        // A fixed picture is shown as it is.
    }
}
