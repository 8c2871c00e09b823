/*
 * Request handler that accepts PaymentView3 requests and answers each at once, on the calling
 * thread, with a new StartResponse.
 */
package ixrarex.payment;

import java.util.Objects;

/**
 * Обработчик команды на запуск: отвечает на запрос новым {@link StartResponse}.
 */
public class StartCommand implements PaymentListener3 {

    public final AppContext context;

    public StartCommand(AppContext context) {
        this.context = context;
    }

    @Override
    public boolean canAccept(TransactionListener5 request) {
        return request instanceof PaymentView3;
    }

    @Override
    public void addItem(EventListener3 request) {
        PaymentView3 callback = (PaymentView3) request;
        // A null context throws NullPointerException before any response is sent, though context
        // is not otherwise read.
        Objects.requireNonNull(context);
        callback.onCompleted(new StartResponse());
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
