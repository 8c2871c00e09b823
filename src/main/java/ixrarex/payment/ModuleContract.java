package ixrarex.payment;

public interface ModuleContract<T extends Notification2<?, ?>> extends IntResultListener, TransactionListener5<T>, EventListener3<Event> {

    /** A step's ApiResult2 reaches the module as its completion (as ResultForwarder2 hands it on). */
    @SuppressWarnings("unchecked")
    default void onEvent(Event event) {
        ApiResult2 result = (ApiResult2) event;
        onCompleted((T) new Notification2<>(result.source, result.dataCode, result.errorCode));
    }
}
