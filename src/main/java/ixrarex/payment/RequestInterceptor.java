package ixrarex.payment;

/**
 * One of the interceptors a {@link CompositeInterceptor} groups.
 */
public interface RequestInterceptor {
}
