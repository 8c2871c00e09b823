package ixrarex.payment;

/**
 * Holds a handler and the value to hand it; both may change until the call is made.
 */
public class CallOwner<Data extends TypedHolder> {
    public DataHandler<Data> target;
    public Data argument;

    public CallOwner(DataHandler<Data> target, Data argument) {
        this.target = target;
        this.argument = argument;
    }
}
