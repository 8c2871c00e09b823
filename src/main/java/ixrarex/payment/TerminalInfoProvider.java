/*
 * Supplies the current value field of the held DeviceState each time get is called.
 */
package ixrarex.payment;

public final class TerminalInfoProvider implements Supplier2 {
  public final DeviceState callback;

  public TerminalInfoProvider(DeviceState callback) {
    this.callback = callback;
  }

  @Override
  public final Object get() {
    return this.callback.value;
  }
}
