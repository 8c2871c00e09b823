/*
 * Turns an init status into an observable that polls every 50 ms on the shared timer scheduler. It
 * keeps only the ticks that pass the manager's ItemPredicate, maps each one with the status, and
 * emits just the first item that passes.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import T_T.ixrarex.T_T.ElementAtObservable;
import T_T.ixrarex.T_T.FilteringObservable;
import T_T.ixrarex.T_T.PollingObservable;
import T_T.ixrarex.T_T.SharedSchedulers;
import T_T.ixrarex.T_T.StepFunction;
import T_T.ixrarex.T_T.StreamHooks;

public final class StatusPoller implements StepFunction {

    public final InterfaceManager source;

    @Override
    public final Object apply(Object input){
        InterfaceManager manager = this.source;
        InitStatus status = (InitStatus)input;
        Objects.requireNonNull(manager);
        // The first tick comes after 50 ms, and then one every 50 ms until the stream is disposed.
        PollingObservable interval = PollingObservable.interval(50L, 50L, TimeUnit.MILLISECONDS, SharedSchedulers.timer);
        ItemPredicate predicate = new ItemPredicate(manager);
        Objects.requireNonNull(interval);
        // The filter goes through the assembly hook before mapValues, so the hook sees the
        // filtering stage.
        PollingObservable mapped = StreamHooks.applyAssemblyHook(new FilteringObservable<>(interval, predicate)).mapValues(new SourceValueMapper(status));
        Objects.requireNonNull(mapped);
        // Index 0 with a null default takes the first mapped item and ends the polling.
        return new ElementAtObservable<>(mapped, 0L, null);
    }

    public StatusPoller(InterfaceManager source) {
        this.source  = source;
    }
}
