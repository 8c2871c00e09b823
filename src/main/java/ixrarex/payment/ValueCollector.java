/*
 * Collector sink: begin, through update, starts the value from the supplier, and accept folds each
 * element into that value with the accumulator. mergeFrom combines another collector's value into
 * this one with the combiner. The value field is inherited from ValueHolder.
 */
package ixrarex.payment;

public class ValueCollector extends ValueHolder implements ValueSink, EvaluationTask<Object, Object, ValueCollector> {

    public final OperationFactory accumulator;
    public final Combiner combiner;
    public final Supplier2 supplier;

    public ValueCollector(Supplier2 supplier, OperationFactory operationFactory, Combiner combiner) {
        this.supplier = supplier;
        this.accumulator = operationFactory;
        this.combiner = combiner;
    }

    @Override
    public void accept(Object obj) {
        this.accumulator.accept(this.value, obj);
    }

    @Override
    public void mergeFrom(ValueSink other) {
        // The other sink must be a ValueCollector; the combiner's result replaces this value.
        this.value = this.combiner.combine(this.value, ((ValueCollector) other).value);
    }

    @Override
    public void update(long sizeHint) {
        this.value = this.supplier.get();
    }

    /** As the sink of a stream run, the value starts from the supplier. */
    @Override
    public void begin(long size) {
        update(size);
    }

    @Override
    public void mergeFrom(ValueCollector other) {
        mergeFrom((ValueSink) other);
    }
}
