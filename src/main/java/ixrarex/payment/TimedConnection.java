/*
 * Wraps reader connection events with an optional one-shot listener and a timeout. While a
 * listener is pending, disconnect and error events go to it as success or cancellation and cancel
 * the timer; otherwise they pass to the current delegate. connectWithTimeout arms a timer that
 * reports a timeout if the same listener is still pending. It then calls start, which drops the
 * delegate and either calls onStart or reports an error at once, depending on whether the reader
 * is active. onMessage restores the default delegate.
 */
package ixrarex.payment;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TimedConnection implements SessionCallback2, TerminalListener {
  public boolean active;
  public final TerminalListener defaultDelegate;
  public TerminalListener delegate;
  public Disposable2 listener;
  public Timer timeoutTimer;

  @Override
  public void onReaderDisconnectedWithOutCallbacks() {
    // Notifies the delegate once and clears it, so later events skip the delegate until onMessage
    // restores the default one.
    if (this.delegate != null) {
      this.delegate.onReaderDisconnectedWithOutCallbacks();
      this.delegate = null;
    }
  }

  public void start(Disposable2 listener) {
    this.listener = listener;
    this.onReaderDisconnectedWithOutCallbacks();
    if (this.active) {
      this.onStart();
    } else {
      // With the reader inactive, onReaderError runs at once and cancels the listener that was
      // just set.
      this.onReaderError();
    }
  }

  public void connectWithTimeout(final Disposable2 listener, Integer timeout) {
    if (timeout == null) {
      // A null timeout means 30000 milliseconds before the timer fires.
      timeout = 30000;
    }

    // Only one timer is kept: a new call cancels any earlier timer before arming its own.
    if (this.timeoutTimer != null) {
      this.timeoutTimer.cancel();
    }

    this.timeoutTimer = new Timer();
    this.timeoutTimer.schedule(new TimerTask() {
      public void run() {
        // The identity check ignores the timeout when the listener has already been answered or
        // replaced by a later call.
        if (listener != null && TimedConnection.this.listener == listener) {
          TimedConnection.this.listener = null;
          ((DisconnectCallbackAdapter) listener).onTimeout();
        }
      }
    }, (long) timeout);

    this.start(listener);
  }

  public TimedConnection(TerminalListener defaultDelegate) {
    this.defaultDelegate = defaultDelegate;
    this.delegate = defaultDelegate;
  }

  @Override
  public void onReaderError() {
    this.active = false;
    if (this.listener != null) {
      ((DisconnectCallbackAdapter) this.listener).onCancelled();
      if (this.timeoutTimer != null) {
        this.timeoutTimer.cancel();
      }

      this.listener = null;
    } else if (this.delegate != null) {
      this.delegate.onReaderError();
    }

  }

  @Override
  public void onReaderDisconnected() {
    this.active = false;
    if (this.listener != null) {
      ((DisconnectCallbackAdapter) this.listener).onSuccess();
      if (this.timeoutTimer != null) {
        this.timeoutTimer.cancel();
      }

      this.listener = null;
    } else if (this.delegate != null) {
      this.delegate.onReaderDisconnected();
    }

  }

  @Override
  public void onReaderConnected() {
    this.active = true;
    if (this.delegate != null) {
      this.delegate.onReaderConnected();
    }

  }

  @Override
  public void onDevicesFound(List<String> items) {
    if (this.delegate != null) {
      this.delegate.onDevicesFound(items);
    }

  }

  @Override
  public void onStart() {
    Log2.info("Default disconnect method has been called");
  }

  @Override
  public void onStop() {
    Log2.info("Default connect method has been called");
  }

  @Override
  public void onMessage(String message) {
    if (this.delegate == null) {
      this.delegate = this.defaultDelegate;
    }

  }

  @Override
  public void onComplete() {
    this.onReaderDisconnectedWithOutCallbacks();
    this.onStart();
  }
}
