package ixrarex.payment;

/**
 * Receives ApiResult2 events through EventListener3.onEvent.
 */
public interface TerminalListener extends EventListener3<ApiResult2> {
}
