package ixrarex.payment;

public class ValueHolder2 {

    /**
     * Public and not final, so the held activity can be replaced after construction.
     */
    public HostActivity value;

    public ValueHolder2(HostActivity value) {
        this.value = value;
    }
}
