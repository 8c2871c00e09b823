/*
 * Wraps a CardStatusHandler in an EventHandler that also receives this factory.
 */
package ixrarex.payment;

public class ProcessorFactory implements Converter3 {

    @Override
    public Object convert(Object object) {
        return new EventHandler(this, (CardStatusHandler)object);
    }
}
