/*
 * Supplier that records a video state on a MediaStateTracker and then runs a callback, with the
 * state chosen by stateCode.
 */
package ixrarex.payment;

public final class StatusUpdater extends ArityLambda implements Supplier<VoidResult> {
  
  public StatusUpdater(int stateCode, Object target, Object callback) {
    super(0);
    this.stateCode = stateCode;
    this.target = target;
    this.callback = callback;
  }
  
  @Override
  public final VoidResult get() {
    // Code 0 sets READY and code 1 sets ERROR, each before the callback runs; any other code
    // reaches throw null, which throws NullPointerException.
    switch(stateCode) {
      case 0:
        ((MediaStateTracker)target).videoState = MediaStateTracker.State.READY;
        ((Supplier<VoidResult>)callback).get();
        return VoidResult.INSTANCE;
      case 1:
        ((MediaStateTracker)target).videoState = MediaStateTracker.State.ERROR;
        ((Supplier<VoidResult>)callback).get();
        return VoidResult.INSTANCE;
    }
    throw null;
  }
  
  public final int stateCode;
  public final Object target;
  public final Object callback;
  
}
