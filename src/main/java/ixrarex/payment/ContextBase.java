package ixrarex.payment;

/**
 * Base of the context a request is processed in (SessionContext, which keeps the screen that
 * shows the request's errors). It holds nothing itself.
 */
public abstract class ContextBase {
}
