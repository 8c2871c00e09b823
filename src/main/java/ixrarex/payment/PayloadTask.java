/*
 * Named, optionally cancelable task that hands its payload to the outer channel owner's handler
 * when its value is computed.
 */
package ixrarex.payment;

public final class PayloadTask extends NamedOption {
	public final ChannelOwner.Listener listener;
	public final ValueHolder payload;

	public PayloadTask(String name, boolean cancelable, String taskName, boolean taskCancelable, ChannelOwner.Listener listener, ValueHolder payload, boolean enabled, ResultHolder result, ValueHolder sourceHolder, ValueHolder payloadHolder) {
		// Only taskName and taskCancelable go to the base class.
		super(taskName, taskCancelable);
		this.listener = listener;
		this.payload = payload;
	}

	@Override
	public long computeValue() {
		ChannelOwner outer = this.listener.outer;
		// The payload's value is read and cast to ResultHolder at call time, not at construction.
		outer.handler.handle(outer, (ResultHolder) this.payload.value);
		return -1L;
	}
}
