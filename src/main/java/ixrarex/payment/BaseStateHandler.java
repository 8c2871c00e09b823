/*
 * Base for handlers that take a card payment view through a confirmation round trip. showOptions
 * puts the view into confirm mode, records CONFIRM, then uses the converter to build a request and
 * a callback screen and sends them through RequestManager.instance. setState writes the state
 * under this object's lock and copies it into the registry's session holder, and hideProgress
 * reads it under the same lock and branches on its ordinal. The constructor does not set
 * internalHandler, so it must be assigned before showProgress or showOptions runs.
 */
package ixrarex.payment;

import java.util.Iterator;
import java.util.Map;

public abstract class BaseStateHandler<H extends CardPaymentView> implements PaymentView2<H> {
    public final ResultCallback5<H, ?> handlerFactory;
    /**
     * The constructor leaves this null, and of the methods here only hideProgress checks it before
     * use.
     */
    public H internalHandler;
    public final ConfirmationFlow<H, ?> converter;
    public final LocationHelper dataSource;
    public final ModuleRegistry context;
    public OperationType state;

    public BaseStateHandler(ModuleRegistry context,
                            ResultCallback5<H, ?> handlerFactory,
                            ConfirmationFlow<H, ?> converter,
                            LocationHelper dataSource) {
        this.handlerFactory = handlerFactory;
        this.converter = converter;
        this.dataSource = dataSource;
        this.context = context;
    }

    @Override
    public void setLoading(boolean state) {
        throw new UnsupportedOperationException("Operation unavailable!");
    }

    @Override
    public void showProgress() {
        internalHandler.showCardPrompt();
    }

    @Override
    public void hideProgress() {
        OperationType currentState;
        // The state is copied under the lock so the branch below works on one consistent value
        // while setState may run on another thread.
        synchronized (this) {
            currentState = this.state;
        }
        // The first state closes the handler, the second repeats the confirmation
        int ordinal = currentState.ordinal();
        if (ordinal == 0) {
            if (internalHandler != null)
                internalHandler.onBackPressed();
            showError(null);
        } else if (ordinal == 1) {
            showOptions(null);
        }
    }

    @Override
    public void showError(RequestMode details) {
        throw new UnsupportedOperationException("Operation unavailable!");
    }

    @Override
    public void showOptions(PaymentOutcome details) {
        internalHandler.confirm();
        // The state is recorded before the request goes out, so anything reading the state or the
        // session during the round trip already sees CONFIRM.
        setState(OperationType.CONFIRM);
        Class<? extends NamedContract> resultClass = converter.getRequestType();
        Object data = converter.parseConfirmData(details);
        // The raw cast lets the Object from parseConfirmData reach buildRequest, whose parameter
        // type is hidden behind the wildcard.
        BaseMessage message = ((ConfirmationFlow) converter).buildRequest(data);
        CallbackBase callback = converter.buildScreen(converter.buildHandler(internalHandler));
        RequestManager.instance.send(message, resultClass, callback);
    }

    public synchronized void setState(OperationType state) {
        this.state = state;
        SessionHolder2 sessionHolder = context.sessionHolder;
        // Locks are taken in the order this object, then the session holder, and other code that
        // takes both needs the same order to avoid deadlock.
        synchronized (sessionHolder) {
            sessionHolder.session = state;
        }
    }

    /**
     * Keys are matched by identity, not equals(). Returns null when the cache is empty or the key
     * is absent; the template is read after the holder lock is released.
     */
    public static ReceiptHeader findCachedEntry(ModuleRegistry context, CacheKey tag) {
        ReceiptTemplatesHolder cache = context.receiptTemplates;
        if (!cache.templates.isEmpty()) {
            boolean found = false;
            synchronized (cache) {
                Iterator it = cache.templates.entrySet().iterator();
                while (it.hasNext()) {
                    if (((Map.Entry) it.next()).getKey() == tag) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) return cache.templates.get(tag).header;
        }
        return null;
    }
}
