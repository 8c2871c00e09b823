package ixrarex.payment;

import java.util.List;

public class ItemSequence {

    public final List<TransactionRequest3> items;
    public final long fromTime;
    public final long toTime;
    public final int count;
    public final long timestamp;
    public final Integer id;
    public final TaxSystem source;

    /** The receipt number of the operation the items were sold in (a history item's fiscal receipt); null otherwise. */
    public String receiptNumber;

    /** A history item's sequence (CardTransaction): it carries the operation's receipt number instead of an id. */
    public ItemSequence(List<TransactionRequest3> items, long fromTime, long toTime, int count, String receiptNumber, TaxSystem source) {
        this(items, fromTime, toTime, count, (Integer) null, source);
        this.receiptNumber = receiptNumber;
    }

    public ItemSequence(List<TransactionRequest3> items, long fromTime, long toTime, int count, Integer id, TaxSystem source) {
        this.items = items;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.count = count;
        final ObservableStream stream = RxPlugins.streamOf(items);
        final ItemValueMapper verifier = new ItemValueMapper(this);
        final ObservableStream mapped = ((ReferencePipeline) stream).map(verifier);
        final Long start = 0L;
        final LongSum adder = LongSum.INSTANCE;
        timestamp = (Long) ((ReferencePipeline) mapped).runSink(
                new ReduceOperation(ResultType2.REFERENCE, adder, adder, start));
        this.id = id;
        this.source = source;
    }

}
