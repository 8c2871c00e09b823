package ixrarex.payment;

/**
 * One method that hands an OperationSummary consumer to the implementer.
 */
public interface ResultCallback7 {
	
    void deliver(ChainableConsumer<OperationSummary> listener);
    
}
