package ixrarex.payment;

import android.os.Bundle;

/**
 * Receives the result bundle of a call to the measurement service.
 */
public interface Listener3 {
    void receive(Bundle bundle);
}
