package ixrarex.payment;

/**
 * The service a {@link DelegateHolder} was made for; the holder keeps nothing of it.
 */
public interface ServiceModule {
}
