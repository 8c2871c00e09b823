package ixrarex.payment;

/**
 * A request sent to the processing server as JSON. The flags choose how it travels and are not
 * part of the JSON (transient fields are left out by the serializer).
 */
public abstract class JsonMessage {
    /** Sent over the open web socket rather than as an HTTP request. */
    public transient boolean useWebSocket;
    /** The JSON body is encrypted before it is sent. */
    public transient boolean encrypted;
}
