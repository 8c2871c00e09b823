package ixrarex.payment;

/**
 * Connects to the session the SDK core already has with the processing server.
 */
@RequestPath("json/Connect")
public class ConnectRequest extends BaseMessage {
}
