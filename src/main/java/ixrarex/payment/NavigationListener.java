/*
 * Forwards each keypad key's value to the presenter's appendOrDelete, passing true only for
 * CODE_BACK.
 */
package ixrarex.payment;

public final class NavigationListener implements Keypad.KeyListener {
 public final PinEntryController2 presenter;

 @Override
 public final void onKey(Keypad.Key2 key) {
  this.presenter.appendOrDelete(key.value, key == Keypad.Key2.CODE_BACK);
 }

 public NavigationListener(PinEntryController2 presenter) {
  this.presenter = presenter;
 }
}
