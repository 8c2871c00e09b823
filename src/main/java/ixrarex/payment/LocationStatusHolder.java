/*
 * Pairs a Status2 outcome with an optional ConnectionType resolution. The one-argument constructor
 * leaves resolution null, and both fields stay mutable.
 */
package ixrarex.payment;

public class LocationStatusHolder {
	public Status2 status;
	public ConnectionType resolution;

	public enum Status2	{
		SUCCESS,
		PERMISSION_DENIED,
		MODULES_SWITCHED_OFF,
		MODULE_ABSENT;
	}

	public LocationStatusHolder(Status2 status) {
		this.status = status;
		this.resolution = null;
	}

	public LocationStatusHolder(Status2 status, ConnectionType resolution) {
		this.status = status;
		this.resolution = resolution;
	}
}
