package ixrarex.payment;

/**
 * Checks tasks before they are scheduled; a task builder keeps the one it was made with.
 */
public interface TaskValidator {
}
