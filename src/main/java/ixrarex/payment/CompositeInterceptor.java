/*
 * Holds an array of RequestInterceptor as an InterceptorGroup, keeping the caller's array
 * reference as given.
 */
package ixrarex.payment;

public final class CompositeInterceptor implements InterceptorGroup {
    public final RequestInterceptor[] interceptors;

    public CompositeInterceptor(RequestInterceptor[] interceptorArr) {
        this.interceptors = interceptorArr;
    }
}
