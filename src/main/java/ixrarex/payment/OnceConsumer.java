package ixrarex.payment;

public final class OnceConsumer implements Consumer2 {

    public final OperationSession guard;
    public final Consumer2 consumer;

    public OnceConsumer(OperationSession session, Consumer2 consumer) {
        this.guard = session;
        this.consumer = consumer;
    }

    /**
     * The service is stopped on every call, but only the first result is forwarded, guarded by the
     * session's started flag. obj must be a DeviceState.
     */
    @Override
    public final void accept(Object obj) {
        OperationSession session = this.guard;
        Consumer2 consumer = this.consumer;
        DeviceState result = (DeviceState) obj;
        session.stopService();
        if (!session.started.getAndSet(true)) {
            consumer.accept(result);
        }
    }
}
