package ixrarex.payment;

public final class TerminalInfoProvider implements Supplier2 {
  public final Callback11 callback;

  public TerminalInfoProvider(Callback11 callback) {
    this.callback = callback;
  }

  @Override
  public final Object get() {
    return this.callback.terminalInfo;
  }
}
