package ixrarex.payment;

/**
 * Several request interceptors handled as one.
 */
public interface InterceptorGroup {
}
