/*
 * Sends a channel request through the device connection when the gateway is active. When it is
 * not, it tells the view callbacks to start directly.
 */
package ixrarex.payment;

public class RequestHandler4 implements ResultListener5
{
	public StatusListener2 gateway;

	@Override
	public void onResult(final DisconnectHelper device, final ViewCallbacks callback)
	{
		// The gateway is read on every call, and it must be set, or this throws
		// NullPointerException.
		if (this.gateway.isActive()) {
			ResultCallback resultCallback = new ResultCallback()
			{
				@Override
				public void onStarted()
				{
					callback.onStart();
				}

				@Override
				public void onFinished()
				{
					callback.onStart();
				}

				@Override
				public void onResult(ErrorInfo error)
				{
					// Terminal error codes are turned into view errors through PaymentError.
					callback.onError(PaymentError.fromResult(error));
				}
			};
			// The request carries default RequestOptions together with the anonymous callback
			// built above.
			CommandChannel connection = device.connection;
			RequestOptions options = new RequestOptions();
			connection.send(new ChannelRequest(options, resultCallback));
			return;
		}

		// Reached only when the gateway is inactive; no request is sent in that case.
		callback.onStart();
	}

	public RequestHandler4(StatusListener2 gateway)
	{
		this.gateway = gateway;
	}
}
