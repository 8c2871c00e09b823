package ixrarex.payment;

/**
 * Runs a ResultTask for each subscriber: the task delivers its result to the subscriber's
 * emitter. A task that cannot run is given prepare instead, which reports why.
 */
public final class ResultTaskSource<T> implements ValueEmitter<Result<T>> {
    public final ResultTask<T> task;

    public ResultTaskSource(ResultTask<T> task) {
        this.task = task;
    }

    @Override
    public void subscribe(ResultCallback2<Result<T>> emitter) {
        task.resultSubject = emitter;
        if (task.canRun()) {
            task.execute();
        } else {
            task.prepare();
        }
    }
}
