package ixrarex.payment;

import java.util.List;

/**
 * How connecting to a signing device went (ConnectionPublisher): the device, and the card
 * applications that connected to it (none when none did).
 */
public class ConnectionStatus {
    public final DisconnectHelper device;
    public final List<CardAppProvider> providers;

    public ConnectionStatus(DisconnectHelper device, List<CardAppProvider> providers) {
        this.device = device;
        this.providers = providers;
    }
}
