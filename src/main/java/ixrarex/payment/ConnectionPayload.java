package ixrarex.payment;

import java.util.List;

/**
 * The server's answer to a connection test (ResponseHandler2): the device id it knows this device
 * by (0 when it assigns none), whether online registration is open to it, and the servers it
 * lists. Filled from the response; fields left out stay null.
 */
public class ConnectionPayload {
    @FieldSerialization
    private Integer deviceId;
    @FieldSerialization
    private Boolean onlineRegistration;
    @FieldSerialization
    private List<NamedIdentity> serverInfo;

    public Integer getDeviceId() {
        return deviceId;
    }

    public Boolean isOnlineRegistration() {
        return onlineRegistration;
    }

    public List<NamedIdentity> getServerInfo() {
        return serverInfo;
    }
}
