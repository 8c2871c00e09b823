/*
 * Wraps a PaymentCallback so that calls coming from different threads reach the delegate one at a
 * time through the shared PaymentMarker monitor, which any other code locking that object also
 * contends for. onLog, onSetup, getMessage and onStop skip the lock. onCancel, onTerminalEvent,
 * onResponse and onEvent check gate.isReady() inside the lock.
 */
package ixrarex.payment;

/**
 * Forwards calls to the delegate listener, most of them while holding the lock.
 * Some callbacks are only forwarded while the gate is ready; otherwise the caller's listener is
 * cancelled.
 */
public class SynchronizedListener implements PaymentCallback {
    public final PaymentCallback delegate;
    /**
     * Used only as a monitor, so the delegate's locked callbacks never overlap with each other or
     * with other code that holds this object's lock.
     */
    public final PaymentMarker lock;
    /**
     * Read only through isReady(), and only inside the lock.
     */
    public final AppContext gate;

    public SynchronizedListener(PaymentCallback delegate, PaymentMarker lock, AppContext gate) {
        this.delegate = delegate;
        this.lock = lock;
        this.gate = gate;
    }

    @Override
    public void notifyStarted() {
        synchronized (lock) {
            delegate.notifyStarted();
        }
    }

    @Override
    public void onProcessTransaction(PrinterContract callback, TransactionRecord3 transactionData, TransactionInfo result) {
        synchronized (lock) {
            delegate.onProcessTransaction(callback, transactionData, result);
        }
    }

    /**
     * Not locked, so log messages can reach the delegate while another thread is inside a locked
     * callback, and the delegate must tolerate that.
     */
    @Override
    public void onLog(String message) {
        delegate.onLog(message);
    }

    @Override
    public void onUpdate(PrinterContract callback, PrintData printData) {
        synchronized (lock) {
            delegate.onUpdate(callback, printData);
        }
    }

    @Override
    public void onWarning(PrinterContract callback, ErrorInfo2 error) {
        synchronized (lock) {
            delegate.onWarning(callback, error);
        }
    }

    @Override
    public void onReset(PrinterContract callback) {
        synchronized (lock) {
            delegate.onReset(callback);
        }
    }

    @Override
    public void onCardRead(PrinterContract callback) {
        synchronized (lock) {
            delegate.onCardRead(callback);
        }
    }

    @Override
    public void onError(PrinterContract callback, ErrorInfo2 error) {
        synchronized (lock) {
            delegate.onError(callback, error);
        }
    }

    @Override
    public void onFinish(PrinterContract callback, PrinterType finishData) {
        synchronized (lock) {
            delegate.onFinish(callback, finishData);
        }
    }

    @Override
    public void onCancel(PrinterContract callback) {
        synchronized (lock) {
            // Readiness is checked while holding the lock. When not ready, the listener is cancelled
            // and the call never reaches the delegate.
            if (gate.isReady()) {
                delegate.onCancel(callback);
            }
            else {
                callback.onCancel();
            }
        }
    }

    /**
     * When the gate is not ready, the event itself is cancelled, because no PrinterContract is
     * passed to this call.
     */
    @Override
    public void onTerminalEvent(PaymentEvent2 event) {
        synchronized (lock) {
            if (gate.isReady()) {
                delegate.onTerminalEvent(event);
            }
            else {
                event.onCancel();
            }
        }
    }

    /**
     * Same gating as onCancel: a response that arrives before the gate is ready cancels the
     * callback instead of reaching the delegate.
     */
    @Override
    public void onResponse(PrinterContract callback, ResponseData responseData) {
        synchronized (lock) {
            if (gate.isReady()) {
                delegate.onResponse(callback, responseData);
            }
            else {
                callback.onCancel();
            }
        }
    }

    /**
     * Forwarded without the lock, like onLog.
     */
    @Override
    public void onSetup() {
        delegate.onSetup();
    }

    /**
     * Gated like onResponse, so events before readiness cancel the callback.
     */
    @Override
    public void onEvent(PrinterContract callback, OperationKind2 eventData) {
        synchronized (lock) {
            if (gate.isReady()) {
                delegate.onEvent(callback, eventData);
            }
            else {
                callback.onCancel();
            }
        }
    }

    @Override
    public void onApduResponse(PrinterContract callback, CorrectionData apduResponse) {
        synchronized (lock) {
            delegate.onApduResponse(callback, apduResponse);
        }
    }

    /**
     * Read straight from the delegate without taking the lock.
     */
    @Override
    public String getMessage() {
        return delegate.getMessage();
    }

    /**
     * Not locked, so a stop can reach the delegate while another thread is inside a locked
     * callback.
     */
    @Override
    public void onStop() {
        delegate.onStop();
    }
}
