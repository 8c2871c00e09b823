/*
 * EventService task that asks the bound service to generate an event id and deliver it to the
 * callback. If the task fails, the callback receives null instead.
 */
package ixrarex.payment;

import android.os.RemoteException;

public final class EventIdCallback extends EventService.Stub {
	public final ResultCallback callback;
	public final EventService service;

	public EventIdCallback(EventService _service, ResultCallback _callback){
		_service.super(true);
		this.service = _service;
		this.callback = _callback;
	}
	@Override
	public final void execute()throws RemoteException {
		service.service.generateEventId(callback);
	}
	@Override
	public final void fail() {
		callback.onResult(null);
	}
}
