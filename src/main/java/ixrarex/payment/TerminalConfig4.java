/*
 * Read-only accessor contract for a terminal configuration, covering identification, card details,
 * extras, mode and the enabled and debug flags.
 */
package ixrarex.payment;

import android.os.Bundle;

public interface TerminalConfig4 {

    String getLabel();

    String getName();

    int[] getCodes();

    CardInfo getCardInfo();

    Bundle getExtras();

    int getMode();

    CardCapabilities getCapabilities();

    boolean isEnabled();

    boolean isDebug();
}
