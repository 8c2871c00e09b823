package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * What every server request of RequestManager rests on: its finish (UpdateTask, which closes the web
 * socket session and frees its id) runs once however the request ends (MaybeDoFinally), and its
 * holder (CompositeDisposable2, which the answer's consumers dispose) disposes what it holds, and at
 * once a request added after that.
 */
public class RequestDisposalTest {

    private final AtomicInteger finished = new AtomicInteger();
    private final AtomicInteger answers = new AtomicInteger();
    private final AtomicInteger failures = new AtomicInteger();

    private Disposable send(Single<String> request) {
        return new MaybeDoFinally<>(request, finished::incrementAndGet)
                .subscribe(answer -> answers.incrementAndGet(), error -> failures.incrementAndGet());
    }

    @Test
    public void theFinishRunsOnceWhetherTheRequestIsAnsweredOrFails() {
        Disposable answered = send(new SingleValueObservable<>("answer"));
        assertEquals(1, answers.get());
        assertEquals(1, finished.get());
        answered.dispose();
        assertEquals("disposed after its answer, it does not finish again", 1, finished.get());

        send(new SingleValueObservable<>("answer").map(answer -> {
            throw new java.net.ConnectException("no answer");
        }));
        assertEquals(1, failures.get());
        assertEquals(2, finished.get());
    }

    @Test
    public void aHolderDisposedBeforeTheRequestIsAddedDisposesIt() {
        CompositeDisposable2 holder = new CompositeDisposable2();
        Disposable kept = new CompositeDisposable2();
        Disposable removed = new CompositeDisposable2();
        holder.add(kept);
        holder.add(removed);
        assertTrue(holder.remove(removed));
        holder.dispose();
        assertTrue(kept.isDisposed());
        assertFalse(removed.isDisposed());

        Disposable late = new CompositeDisposable2();
        assertFalse(holder.add(late));
        assertTrue(late.isDisposed());
    }

    /** As the card applications are connected to a reader one after another (ConnectionPublisher). */
    @Test
    public void eachItemsInnerStreamIsPassedOnInTurn() {
        List<Integer> items = new ArrayList<>();
        Observable4.fromIterable(Arrays.asList(1, 2))
                .flatMap(n -> Observable4.fromIterable(Arrays.asList(n, n * 10)), 2)
                .subscribe(items::add, error -> failures.incrementAndGet(), finished::incrementAndGet);
        assertEquals(Arrays.asList(1, 10, 2, 20), items);
        assertEquals(1, finished.get());
    }

    /** As a fiscal server answer whose handler fails (RemoteApiClient's requests, consumed). */
    @Test
    public void aValueCallbackThatThrowsReachesTheErrorCallback() {
        Disposable consumed = Observable.just("answer").consume(answer -> {
            throw new IllegalStateException("bad answer");
        }, error -> failures.incrementAndGet());
        assertEquals(1, failures.get());
        assertTrue(consumed.isDisposed());
    }
}
