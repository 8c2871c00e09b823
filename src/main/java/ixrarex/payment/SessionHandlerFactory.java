/*
 * Parallel evaluation step for a collector. Each task is a ValueCollector built from the same
 * supplier, operation factory and combiner. The step's flags mark the output as not ordered when
 * the collector declares UNORDERED.
 */
package ixrarex.payment;

public final class SessionHandlerFactory extends ParallelEvaluator {
    public final Supplier2 provider;
    public final OperationFactory store;
    public final Combiner lookup;
    public final CollectorSpec options;

    public SessionHandlerFactory(ResultType2 spliterator, 
                                 Combiner queue, 
                                 OperationFactory store, 
                                 Supplier2 provider, 
                                 CollectorSpec collector) {
        super(spliterator);
        this.lookup = queue;
        this.store = store;
        this.provider = provider;
        this.options = collector;
    }

    @Override
    public ValueCollector createTask() {
        return new ValueCollector(provider, store, lookup);
    }

    @Override
    public int getOpFlags() {
        // Any other set of characteristics, including an empty one, gives 0 and adds no flag.
        return options.getCharacteristics().contains(CollectorSpec.Characteristic.UNORDERED) ? StreamOpFlag.NOT_ORDERED : 0;
    }
}
