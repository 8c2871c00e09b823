/*
 * Callable that queries the measurement host's database with the three stored strings after making
 * sure the host is initialised.
 */
package ixrarex.payment;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {
	
	public final MeasurementServiceImpl owner;
	public final String key;
	public final String name;
	public final String value;

	public ServiceCallTask(MeasurementServiceImpl owner, String key, String name, String value) {
		this.owner = owner;
		this.key = key;
		this.name = name;
		this.value = value;
	}

	@Override
	public final Object call() throws Exception {
		MeasurementServiceImpl service = owner;
		// Initialisation runs before getDatabase, so the query never reaches an unprepared host.
		// Any exception propagates to whoever reads the task's result.
		service.host.ensureInitialized();

		return service.host.getDatabase().query(key, name, value);
	}
}
