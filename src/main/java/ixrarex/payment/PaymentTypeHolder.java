package ixrarex.payment;

/**
 * How a request's operation is paid, by the name of its kind (CARD, CASH...; the builders pass it
 * as a PaymentKind or a PaymentType2, whose names agree), and for a card the payment system it
 * was paid with (null when none is known).
 */
public class PaymentTypeHolder {
    public final String name;
    public final PaymentSystem paymentSystem;

    public PaymentTypeHolder(PaymentKind kind) {
        this(kind.name(), null);
    }

    public PaymentTypeHolder(PaymentType2 type) {
        this(type.name(), null);
    }

    public PaymentTypeHolder(String name, PaymentSystem paymentSystem) {
        this.name = name;
        this.paymentSystem = paymentSystem;
    }

    @Override
    public String toString() {
        return name;
    }
}
