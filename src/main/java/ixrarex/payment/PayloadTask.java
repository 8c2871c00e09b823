package ixrarex.payment;

/**
 * Each run hands payload.value to the outer channel handler.
 */
public final class PayloadTask extends NamedOption {
	public final ChannelOwner.Listener listener;
	public final PayloadHolder payload;

	public PayloadTask(String name, boolean cancelable, String taskName, boolean taskCancelable, ChannelOwner.Listener listener, PayloadHolder payload, boolean enabled, ResultHolder result, SourceHolder sourceHolder, PayloadHolder payloadHolder) {
		super(taskName, taskCancelable);
		this.listener = listener;
		this.payload = payload;
	}

	@Override
	public long computeValue() {
		ChannelOwner outer = this.listener.outer;
		// payload.value must be a ResultHolder, or the cast throws.
		outer.handler.handle(outer, (ResultHolder) this.payload.value);
		// Always returns -1.
		return -1L;
	}
}
