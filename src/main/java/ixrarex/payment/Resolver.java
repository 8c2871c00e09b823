/*
 * Typed lookup: the type parameter of the request fixes the type of result that resolve returns.
 */
package ixrarex.payment;

public interface Resolver {
    interface ResolveRequest<E extends ResolvedResult> {
    }

    interface ResolvedResult extends Resolver {
    }

    <E extends ResolvedResult> E resolve(ResolveRequest<E> resolveRequest);
}
