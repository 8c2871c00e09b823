/*
 * Abstract factory whose subclasses supply a Processor through createProcessor.
 */
package ixrarex.payment;

public abstract class ProcessorFactory3 {
    public abstract Processor createProcessor();
}
