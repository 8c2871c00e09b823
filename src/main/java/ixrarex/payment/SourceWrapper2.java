/*
 * Reactive source that keeps its upstream ValueSource in a final field.
 */
package ixrarex.payment;

public final class SourceWrapper2<T> extends ReactiveSource<T> {

	public final ValueSource<T> source; 

	public SourceWrapper2(ValueSource<T> source) {
		this.source = source;
	}

}
