/*
 * Abstract strategy for getting, storing and clearing a list field found by an offset inside an
 * object, with two shared singleton instances.
 */
package ixrarex.payment;

import java.util.List;

public abstract class ColumnAccessor {
    public static final ColumnAccessor PROTO_LIST_ACCESSOR = new ProtoListAccessor(null);
    public static final ColumnAccessor LIST_MERGER = new ListMerger(null);

    /**
     * The argument is ignored; both singletons pass null.
     */
    public ColumnAccessor(Constants4 constants) {
    }

    public abstract <E> List<E> getObject(Object object, long offset);

    public abstract <E> void putObject(Object obj, Object obj2, long offset);

    public abstract void clearField(Object obj, long offset);
}
