package ixrarex.payment;

/**
 * The task triggers on offer.
 */
public final class Triggers {
    /**
     * Runs the task as soon as its constraints allow.
     */
    public static final TaskTrigger DEFAULT = new TaskTrigger();

    private Triggers() {
    }
}
