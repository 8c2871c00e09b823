package ixrarex.payment;

/**
 * When a scheduled task may start. The only kind used here is the immediate one, Triggers.DEFAULT.
 */
public class TaskTrigger {
}
