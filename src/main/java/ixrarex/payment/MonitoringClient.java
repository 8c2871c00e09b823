package ixrarex.payment;

/**
 * Marks the client that sends the monitoring data MonitoringCallback reports on.
 */
public interface MonitoringClient {
}
