package ixrarex.payment;

/**
 * State code 0 marks the video READY and 1 marks it ERROR. Either way the state is set before the
 * callback runs.
 */
public final class StatusUpdater extends ArityLambda implements Supplier<EmptyResult> {
  
  public StatusUpdater(int stateCode, Object target, Object callback) {
    super(0);
    this.stateCode = stateCode;
    this.target = target;
    this.callback = callback;
  }
  
  @Override
  public final EmptyResult get() {
    switch(stateCode) {
      case 0:
        ((MediaStateTracker)target).videoState = MediaStateTracker.State.READY;
        ((Supplier<EmptyResult>)callback).get();
        return EmptyResult.INSTANCE;
      case 1:
        ((MediaStateTracker)target).videoState = MediaStateTracker.State.ERROR;
        ((Supplier<EmptyResult>)callback).get();
        return EmptyResult.INSTANCE;
    }
    // Any other state code throws a NullPointerException.
    throw null;
  }
  
  public final int stateCode;
  public final Object target;
  public final Object callback;
  
}
