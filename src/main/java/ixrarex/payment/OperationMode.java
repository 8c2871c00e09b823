package ixrarex.payment;

/**
 * The payment instrument a request is made with: typeValue is sent as the request's "@type",
 * nameValue (when set) as its "@nm".
 */
public enum OperationMode {
    CARD("CARD", null),
    CASH("CASH", null),
    ALIPAY("ALIPAY", "Alipay"),
    ECOM("ECOM", null),
    DYNAMIC_QR("DYNAMIC_QR", "Dynamic QR"),
    QPS("QPS", "QPS"),
    M_VISA("M_VISA", "mVisa"),
    /** Sent when the payment type names no instrument of its own. */
    DEFAULT("DEFAULT", null);

    public final String typeValue;
    public final String nameValue;

    OperationMode(String typeValue, String nameValue) {
        this.typeValue = typeValue;
        this.nameValue = nameValue;
    }
}
