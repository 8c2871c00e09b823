/*
 * Keeps a LifecycleListener in a final field behind the Disposable2 type.
 */
package ixrarex.payment;

public class DelegateHolder implements Disposable2 {

	public final LifecycleListener delegate;

	public DelegateHolder(final ServiceModule impl, final LifecycleListener delegate) {
		this.delegate = delegate;
	}

}
