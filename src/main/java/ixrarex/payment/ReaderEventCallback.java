package ixrarex.payment;

/**
 * The go-bonus step's callback (GoBonusHandler): it hears whether the bonus amount reached the
 * running operation.
 */
public interface ReaderEventCallback extends EventListener3<ErrorResult> {
}
