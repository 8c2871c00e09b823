package ixrarex.payment;

/**
 * Starts the SDK core's session with the processing server.
 */
@RequestPath("json/Init")
public class InitRequest extends BaseMessage {
}
