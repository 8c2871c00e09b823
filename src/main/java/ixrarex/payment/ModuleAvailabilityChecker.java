/*
 * Reports whether the Bluetooth, audio or NFC hardware is present and enabled. It can also open a
 * settings screen for a module and register a listener that receives that screen's result.
 * getModuleState maps a ConnectionType ordinal to a ModuleState. requestModuleCheck hands its
 * consumer, request code and module type to a ModuleResultListener kept in the activity's listener
 * list.
 */
package ixrarex.payment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.nfc.NfcAdapter;

public class ModuleAvailabilityChecker implements Marker9 {

  public enum ModuleState {
    ON, OFF, ABSENT
  }

  public final ActivityContext activity;

  public ModuleAvailabilityChecker(ActivityContext activity) {
    this.activity = activity;
  }

  public final ModuleState getModuleState(ConnectionType moduleType) {
    // ConnectionType ordinals: 0 - Bluetooth, 1 - audio, 2 - NFC
    switch (moduleType.ordinal()) {
      case 2:
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        if (nfcAdapter == null) {
          return ModuleState.ABSENT;
        } else {
          return nfcAdapter.isEnabled() ? ModuleState.ON : ModuleState.OFF;
        }
      // Audio is never reported OFF: a present audio service counts as ON.
      case 1:
        final AudioManager audioManager = (AudioManager)
            activity.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null ? ModuleState.ABSENT : ModuleState.ON;
      case 0:
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter == null) {
          return ModuleState.ABSENT;
        } else {
          return btAdapter.isEnabled() ? ModuleState.ON : ModuleState.OFF;
        }
      // Reached for any ordinal above 2.
      default:
        throw new IllegalArgumentException("Required unhandled module state " + moduleType);
    }
  }


  public final void requestModuleCheck(
      ConnectionType moduleType,
      String action,
      int requestCode,
      ChainableConsumer<ModuleState> responseConsumer
  ) {
    // The action string chooses which screen opens; requestCode ties the result back to the
    // listener added next.
    final Intent settingsIntent = new Intent(action);
    // Register a listener for the result of the settings screen
    activity.resultListeners.listeners.add(
        new ModuleResultListener(this, requestCode, responseConsumer, moduleType));
    // The listener is added before the activity starts, so it is in place when the result arrives.
    activity.startActivityForResult(settingsIntent, requestCode);
  }
}
