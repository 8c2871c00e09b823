/*
 * Consumer that receives a Boolean, ignores its value, and signals completion to the observer
 * behind the target's result sink.
 */
package ixrarex.payment;

public final class BooleanResultConsumer implements ChainableConsumer {
	
	public final EmptyCallback3 target;

	public BooleanResultConsumer(EmptyCallback3 target) {
		this.target = target;
	}

	@Override
	public final void accept(Object pk) {
		// A value that is not a Boolean throws ClassCastException here, before completion is
		// signalled.
		Boolean b = (Boolean) pk;
		ResultEmitter sink = (ResultEmitter) ((ResponseHandler6) target).resultSink;
        sink.observer.onComplete();
	}
}
