package ixrarex.payment;

import java.util.List;

/**
 * Told how connecting to a reader device goes: connect starts it, onFailure and onDisconnect end
 * it, and onResult brings the device's messages.
 */
public interface ConnectionListener {
    void connect(SignDevice device);

    void onFailure(SignDevice device);

    void onDisconnect(SignDevice device);

    void onResult(List<String> messages);
}
