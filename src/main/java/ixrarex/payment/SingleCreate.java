/*
 * Turns a ValueEmitter into an Observable. Each subscription gets a CreateEmitter, which is handed
 * to the observer's onSubscribe before the source runs, so the observer can dispose before any
 * value arrives. The emitter's atomic reference holds either the current resource or the DISPOSED
 * marker. onSuccess and onError each swap in DISPOSED, so at most one terminal signal reaches the
 * observer.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleCreate<T> extends Observable<T> {
   public final ValueEmitter<T> source;

   public SingleCreate(ValueEmitter<T> source) {
      this.source = source;
   }

   @Override
   public void subscribeActual(Observer<? super T> observer) {
      CreateEmitter<T> emitter = new CreateEmitter<>(observer);
      observer.onSubscribe(emitter);

      try {
         this.source.subscribe(emitter);
      } catch (Throwable e) {
         ErrorReporter.throwIfFatal(e);
         emitter.onError(e);
      }

   }

   public static final class CreateEmitter<T> extends AtomicReference<Disposable> implements ResultCallback2<T>, Disposable {
      public final Observer<? super T> observer;

      @Override
      public void setSubscription(Disposable disposable) {
         Disposable current;
         // Retries until the new resource is stored; if the emitter is already disposed, the new
         // resource is disposed at once instead.
         do {
            current = this.get();
            if (current == DisposableHelper.DISPOSED) {
               DisposableHelper.disposeResource(disposable);
               return;
            }
         } while (!this.compareAndSet(current, disposable));

         // The resource that was replaced is disposed after the swap.
         if (current != null) {
            current.dispose();
         }
      }

      public CreateEmitter(Observer<? super T> observer) {
         this.observer = observer;
      }

      @Override
      public boolean isCancelled() {
         return DisposableHelper.isDisposed(this.get());
      }

      @Override
      public boolean isDisposed() {
         return isCancelled();
      }

      @Override
      public void dispose() {
         DisposableHelper.dispose(this);
      }

      @Override
      public void onSuccess(T value) {
         Object current = this.get();
         DisposableHelper disposed = DisposableHelper.DISPOSED;
         if (current != disposed) {
            // getAndSet lets only one terminal call win. A null value becomes a
            // NullPointerException error, and any other value goes to onNext.
            Disposable previous = this.getAndSet(disposed);
            if (previous != disposed) {
               try {
                  if (value == null) {
                     this.observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                  } else {
                     this.observer.onNext(value);
                  }
               } finally {
                  // The stored resource is disposed even if the observer throws.
                  if (previous != null) {
                     previous.dispose();
                  }

               }

            }
         }
      }

      @Override
      public void onError(Throwable e) {
         Throwable error = e == null
               ? new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
               : e;

         Object current = this.get();
         DisposableHelper disposed = DisposableHelper.DISPOSED;
         Disposable previous;
         boolean delivered;
         // If a terminal signal was already sent or the emitter was disposed, the error is not
         // delivered and goes to RxPlugins.onError instead.
         if (current != disposed && (previous = this.getAndSet(disposed)) != disposed) {
            try {
               this.observer.onError(error);
            } finally {
               if (previous != null) {
                  previous.dispose();
               }

            }
            delivered = true;
         } else {
            delivered = false;
         }

         if (!delivered) {
            RxPlugins.onError(error);
         }
      }

      @Override
      public String toString() {
         return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
      }
   }
}
