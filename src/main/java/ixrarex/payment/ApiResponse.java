package ixrarex.payment;

import java.util.List;

/**
 * The server's answer to a transaction set-up request: the reader types, the processors or the
 * device to use, posted on the event bus. Exactly one of readers, processors and device is
 * normally filled; state names the connection state when kind is not SUCCESSFUL.
 */
public class ApiResponse extends BaseResponse {
    public final AuthResult2 kind;
    public final String state;
    public final List<ReaderInfo> readers;
    public final List processors;
    public final DisconnectHelper device;
    public final Object payload;

    public ApiResponse(AuthResult2 kind, String state, List<ReaderInfo> readers, List processors,
            DisconnectHelper device, Object payload) {
        this.kind = kind;
        this.state = state;
        this.readers = readers;
        this.processors = processors;
        this.device = device;
        this.payload = payload;
    }
}
