package ixrarex.payment;

import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public class ErrorReporter implements Marker11 {

    public final Gson gson;
    public final TransactionController controller;
    public final StompClient client;

    public ErrorReporter(TransactionController controller, StompClient client) {
        this.controller = controller;
        this.client = client;
        JsonBuilder gsonBuilder = new JsonBuilder();
        gsonBuilder.applyDefaults();
        this.gson = gsonBuilder.create();
    }

    public final void reportError(String requestID, String commandType, String commandId, int code) {
        // Status is always "Error". The numeric code and request ID travel separately to the
        // client.
        CommandResponse response = new CommandResponse(commandType, "Error", commandId);
        client.send(requestID, response, code);
    }

    /**
     * Rethrows the errors that no stream may swallow (VM errors, thread death, linkage errors);
     * returns for all others.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * A flatMap over a source that is a Callable (one value known when subscribed) maps that value
     * at once and subscribes the observer to the mapped source, as ScalarFlatMap does; true when
     * the source was such a one and the observer is served, false to subscribe normally.
     */
    @SuppressWarnings("unchecked")
    public static <T, R> boolean tryScalarSubscribe(Publisher<T> source, PaymentObserver<? super R> observer,
                                                    ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper) {
        if (!(source instanceof Callable)) {
            return false;
        }
        T value;
        try {
            value = ((Callable<T>) source).call();
        } catch (Throwable e) {
            throwIfFatal(e);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(e);
            return true;
        }
        if (value == null) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onComplete();
            return true;
        }
        new ScalarFlatMap<T, R>(value, mapper).subscribe(observer);
        return true;
    }

    /**
     * The smallest power of two not below value (1 for values up to 1), e.g. 100 gives 128.
     */
    public static int roundToPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    /**
     * Ends a stream with an error that may race with its items: the error is collected, and sent
     * at once when no item is being passed on (wip goes from 0); otherwise that item's sender
     * sends it. A second error goes to RxPlugins.
     */
    public static <T> void reportError(PaymentObserver<? super T> observer, Throwable error,
                                       AtomicInteger wip, ErrorCollector errors) {
        if (errors.addThrowable(error)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(errors.takeError());
            }
        } else {
            RxPlugins.onError(error);
        }
    }

    /**
     * Ends a stream that may still be passing on an item: the collected error, or completion, is
     * sent at once when no item is in flight; otherwise that item's sender sends it.
     */
    public static <T> void reportComplete(PaymentObserver<? super T> observer,
                                          AtomicInteger wip, ErrorCollector errors) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = errors.takeError();
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

}
