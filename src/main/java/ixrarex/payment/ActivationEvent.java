package ixrarex.payment;

/**
 * The listener of the reader activation step (CardReaderActivationStep): it hears the reader's
 * activation outcome, its repeats, and the step's own result when no reader has to be activated.
 */
public interface ActivationEvent extends ContentSource<ActivationResult>, EventListener3<Event> {
}
