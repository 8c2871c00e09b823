package ixrarex.payment;

/**
 * What a ProcessorFactory3 makes: the object that processes an operation.
 */
public interface Processor {
}
