package ixrarex.payment;

/**
 * The data store's status service (ModuleRegistry.source): the session status step
 * (EventBusHandler) asks the server through RequestManager once it is present.
 */
public class StatusSourceImpl {
}
