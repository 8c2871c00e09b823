package ixrarex.payment;

import java.io.IOException;
import java.util.List;

public final class CancelStreamTask extends NamedOption {
    public final int streamId;
    public final StreamConnection connection;
    public final List pendingHeaders;

    public CancelStreamTask(String name, boolean cancelable, String taskName, boolean taskCancelable, StreamConnection connection, int streamId, List pendingHeaders) {
        super(taskName, taskCancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.pendingHeaders = pendingHeaders;
    }

    /**
     * Resets the stream only when the push handler accepts the request. Returns -1 on every path.
     */
    @Override
    public long computeValue() {
        if (this.connection.pushHandler.onRequest(this.streamId, pendingHeaders)) {
            try {
                // If the reset throws, the stream id stays in pushedStreamIds.
                this.connection.frameWriter.resetStream(this.streamId, StreamErrorCode.CANCEL);
                // pushedStreamIds is changed only while holding the connection's lock.
                synchronized (this.connection) {
                    this.connection.pushedStreamIds.remove(this.streamId);
                }
            } catch (IOException ignored) {
            }
        }
        return -1L;
    }
}
