package ixrarex.payment;

import androidx.annotation.NonNull;

/**
 * Pairs a command with the handler that processes it.
 */

public class CommandExtended<T extends EventListener3<? extends Event>> {

    public final PaymentListener3<T> handler;
    public final T command;
    /**
     * @param handler Command handler
     * @param command Command
     */
    public CommandExtended(PaymentListener3<T> handler, T command) {
        // Either field may be null. SubscribeListener passes a null command.
        this.handler = handler;
        this.command = command;
    }

    @Override
    @NonNull
    public String toString() {
        // The embedded newline splits the output over two lines.
        return String.format("CommandExtended - Handler: %s\n Command: %s", handler, command);
    }

}
