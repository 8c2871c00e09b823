/*
 * Moves a source's signals onto a Scheduler worker. Each subscription wraps the downstream
 * observer in ObserveOnSubscriber, which keeps items in a queue (its own, or the source's when the
 * source fuses) and drains them on the worker. The inherited atomic counter serializes draining:
 * schedule submits a drain only when it lifts the counter from zero, and run subtracts the work it
 * handled before exiting. Terminal signals travel through the done flag and error field, and
 * delayError decides whether an error overtakes queued items. The downstream may also fuse,
 * polling the queue itself after null-item signals.
 */
package ixrarex.payment;

public final class ObservableObserveOn<T> extends BaseSubscriber<T, T> {
   public final Scheduler scheduler;
   public final boolean delayError;
   public final int prefetch;

   public ObservableObserveOn(Publisher<T> source, Scheduler scheduler, boolean delayError, int prefetch) {
      super(source);
      this.scheduler = scheduler;
      this.delayError = delayError;
      this.prefetch = prefetch;
   }

   @Override
   public void subscribeActual(PaymentObserver<? super T> observer) {
      Scheduler scheduler = this.scheduler;
      // A TrampolineScheduler gets no worker hop; the observer subscribes straight to the source.
      if (scheduler instanceof TrampolineScheduler) {
         this.source.subscribe(observer);
      } else {
         // Each subscription gets its own worker, disposed when the subscriber terminates or is
         // disposed.
         Scheduler.Worker worker = scheduler.createWorker();
         this.source.subscribe(new ObserveOnSubscriber<>(observer, worker, this.delayError, this.prefetch));
      }

   }

   public static final class ObserveOnSubscriber<T> extends AtomicQueueBase<T> implements PaymentObserver<T>, Runnable {
      /**
       * Holds items between onNext and the drain: a SpscQueue sized by prefetch, or the upstream
       * itself once it accepted fusion.
       */
      public PollSource<T> queue;
      public Disposable upstream;
      public Throwable error;
      public volatile boolean done;
      public volatile boolean cancelled;
      /**
       * Fusion mode granted by the upstream: 0 when not fused, otherwise 1 or 2 as handled in
       * onSubscribe.
       */
      public int sourceMode;
      /**
       * Set when the downstream fused with this subscriber, which switches run to its signal-only
       * path.
       */
      public boolean outputFused;
      public final PaymentObserver<? super T> actual;
      public final Scheduler.Worker worker;
      public final boolean delayError;
      public final int prefetch;

      public ObserveOnSubscriber(PaymentObserver<? super T> actual, Scheduler.Worker worker, boolean delayError, int prefetch) {
         this.actual = actual;
         this.worker = worker;
         this.delayError = delayError;
         this.prefetch = prefetch;
      }

      @Override
      public void onSubscribe(Disposable d) {
         if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof ResultSource2) {
               ResultSource2<T> qd = (ResultSource2<T>) d;
               // A reply of 1 is treated as a source whose items are all ready to poll, so done is
               // set and a drain is scheduled at once; a reply of 2 is treated as one that fills
               // later, and onNext then only wakes the drain.
               int m = qd.requestFusion(7);
               if (m == 1) {
                  this.sourceMode = m;
                  this.queue = qd;
                  this.done = true;
                  this.actual.onSubscribe(this);
                  this.schedule();
                  return;
               }

               if (m == 2) {
                  this.sourceMode = m;
                  this.queue = qd;
                  this.actual.onSubscribe(this);
                  return;
               }
            }

            // Any other reply, or an upstream that cannot fuse, gets a private queue with prefetch
            // capacity.
            this.queue = new SpscQueue<>(this.prefetch);
            this.actual.onSubscribe(this);
         }

      }

      @Override
      public void onNext(T t) {
         if (!this.done) {
            if (this.sourceMode != 2) {
               this.queue.offer(t);
            }

            this.schedule();
         }

      }

      @Override
      public void onError(Throwable t) {
         if (this.done) {
            // A signal after termination cannot go downstream, so it is handed to
            // RxPlugins.onError instead.
            RxPlugins.onError(t);
         } else {
            this.error = t;
            this.done = true;
            this.schedule();
         }

      }

      @Override
      public void onComplete() {
         if (!this.done) {
            this.done = true;
            this.schedule();
         }

      }

      @Override
      public void dispose() {
         if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.dispose();
            this.worker.dispose();
            // Taking the counter from zero means no drain is running, so the queue is cleared
            // here; the raised counter also stops any later schedule call from starting one. A
            // fused downstream clears through clear itself.
            if (!this.outputFused && this.getAndIncrement() == 0) {
               this.queue.clear();
            }
         }

      }

      @Override
      public void clear() {
         this.queue.clear();
      }

      @Override
      public boolean isEmpty() {
         return this.queue.isEmpty();
      }

      @Override
      public int requestFusion(int mode) {
         // Only a request that includes bit 2 is granted, and only as mode 2; the downstream then
         // reads through poll, isEmpty and clear.
         if ((mode & 2) != 0) {
            this.outputFused = true;
            return 2;
         } else {
            return 0;
         }
      }

      @Override
      public boolean isCancelled() {
         return this.cancelled;
      }

      public void schedule() {
         // Worked example: three schedule calls during one drain raise the counter to 3 but submit
         // only the first; run then subtracts 1, sees 2 left, loops again and subtracts 2 to reach
         // 0.
         if (this.getAndIncrement() == 0) {
            this.worker.schedule(this);
         }

      }

      @Override
      public void run() {
         if (this.outputFused) {
            // fused output: signal with a null item and let the downstream poll the queue
            int missed = 1;

            while(!this.cancelled) {
               boolean d = this.done;
               Throwable ex = this.error;
               // Without delayError a stored error is sent before the wake-up signal, ending the
               // stream at once.
               if (!this.delayError && d && ex != null) {
                  this.cancelled = true;
                  this.actual.onError(this.error);
                  this.worker.dispose();
                  break;
               }

               this.actual.onNext((T) null);
               // The terminal signal follows the last wake-up, so the downstream gets a chance to
               // poll what is left before it ends.
               if (d) {
                  this.cancelled = true;
                  ex = this.error;
                  if (ex != null) {
                     this.actual.onError(ex);
                  } else {
                     this.actual.onComplete();
                  }

                  this.worker.dispose();
                  break;
               }

               missed = this.addAndGet(-missed);
               if (missed == 0) {
                  break;
               }
            }

            return;
         }

         int missed = 1;
         PollSource<T> q = this.queue;
         PaymentObserver<? super T> a = this.actual;

         while(!this.checkTerminated(this.done, q.isEmpty(), a)) {
            boolean d;
            while(true) {
               // done is read before polling, so a true d with an empty poll proves no further
               // item can arrive.
               d = this.done;

               Object v;
               boolean empty;
               try {
                  v = q.poll();
                  empty = v == null;
               } catch (Throwable ex) {
                  ErrorReporter.throwIfFatal(ex);
                  this.cancelled = true;
                  this.upstream.dispose();
                  q.clear();
                  a.onError(ex);
                  this.worker.dispose();
                  return;
               }

               if (this.checkTerminated(d, empty, a)) {
                  return;
               }

               // An empty queue ends this batch; the drain exits only if no schedule call arrived
               // in the meantime.
               if (empty) {
                  missed = this.addAndGet(-missed);
                  if (missed == 0) {
                     return;
                  }
                  break;
               }

               a.onNext((T) v);
            }
         }

      }

      /**
       * Returns true when the drain must stop: after cancellation, with the queue cleared, or once
       * done with either an empty queue or, when delayError is false, a stored error that
       * overtakes queued items. With delayError true even an error waits until every queued item
       * is delivered.
       */
      public boolean checkTerminated(boolean d, boolean empty, PaymentObserver<? super T> a) {
         if (this.cancelled) {
            this.queue.clear();
            return true;
         } else {
            if (d) {
               Throwable e = this.error;
               if (this.delayError) {
                  if (empty) {
                     this.cancelled = true;
                     if (e != null) {
                        a.onError(e);
                     } else {
                        a.onComplete();
                     }

                     this.worker.dispose();
                     return true;
                  }
               } else {
                  if (e != null) {
                     this.cancelled = true;
                     this.queue.clear();
                     a.onError(e);
                     this.worker.dispose();
                     return true;
                  }

                  if (empty) {
                     this.cancelled = true;
                     a.onComplete();
                     this.worker.dispose();
                     return true;
                  }
               }
            }

            return false;
         }
      }

      @Override
      public T poll() throws Exception {
         return this.queue.poll();
      }
   }
}
