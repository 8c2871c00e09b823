package ixrarex.payment;

/**
 * One method that hands a PaymentMethod consumer to the implementer.
 */
public interface ResultCallback7 {
	
    void deliver(ChainableConsumer<PaymentMethod> listener);
    
}
