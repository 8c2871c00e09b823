/*
 * Maps a location status result to a SingleCreate: on SUCCESS it wraps a load task built from the
 * captured loader, mapper, id set and factory, and for any other status it wraps an error task
 * that carries the holder.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.Set;

public final class LoadResultMapper implements ThrowingFunction {
    public final ResultHolder source;
    public final Set ids;
    public final Marker9 mapper;
    public final OperationFactory scheduler;

    @Override
    public final Object apply(Object value) {
        ResultHolder loader = source;
        Set idSet = ids;
        Marker9 currentMapper = mapper;
        OperationFactory factory = scheduler;
        // The incoming value must be a LocationStatusHolder; anything else fails here with
        // ClassCastException.
        LocationStatusHolder holder = (LocationStatusHolder) value;
        // A null source fails here with NullPointerException, before either task is built.
        Objects.requireNonNull(loader);
        if (holder.status == LocationStatusHolder.Status2.SUCCESS) {
            return new SingleCreate<>(new LoadTask(loader, currentMapper, idSet, factory));
        } else {
            return new SingleCreate<>(new LoadErrorTask(holder));
        }
    }

    public LoadResultMapper(ResultHolder source, Set ids, Marker9 mapper, OperationFactory scheduler) {
        this.source = source;
        this.ids = ids;
        this.mapper = mapper;
        this.scheduler = scheduler;
    }
}
