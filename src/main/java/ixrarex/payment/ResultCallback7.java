package ixrarex.payment;

/**
 * One method that hands a PaymentType consumer to the implementer.
 */
public interface ResultCallback7 {
	
    void deliver(ChainableConsumer<PaymentType> listener);
    
}
