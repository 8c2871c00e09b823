/*
 * Handles a location result by moving to the REGISTER state, notifying the stored handler,
 * unregistering location updates and passing the handler to the result callback, in that order.
 */
package ixrarex.payment;

public class GpsSubscriber extends BaseStateHandler<Location>
{
	@Override
	public void notSupported() {}

	@Override
	public void showData(Location result)
	{
		setState(OperationType.REGISTER);
		// A null result keeps the handler stored earlier, so one must already be set when null is
		// passed, or the next call throws NullPointerException.
		if (result != null) {
			this.internalHandler = result;
		}
		this.internalHandler.onRegistering();
		LocationHelper dataSource = this.dataSource;
		try {
			// The LocationHelper is itself the registered listener. A SecurityException here is
			// ignored, and the callback below still runs.
			dataSource.locationManager.removeUpdates(dataSource);
		} catch (SecurityException ignored) {
			// location permission was revoked; nothing to unregister
		}
		this.handlerFactory.onResult(this.internalHandler);
	}

	public GpsSubscriber(ModuleRegistry context, LocationHelper dataSource, ResultCallback5<Location, PrintResult> handlerFactory,
	                     ConfirmationFlow<Location, ConfirmRequest> requestTask)
	{
		super(context, handlerFactory, requestTask, dataSource);
	}
}
