package ixrarex.payment;

/**
 * A reader's connection as TerminalBase drives it: the timed connection under the names the
 * reader calls it by.
 */
public class ChannelBase extends TimedConnection {
    public ChannelBase(TerminalListener listener) {
        super(listener);
    }

    public void disconnect() { onStart(); }

    public void connect() { onStop(); }

    public void selectedReader(String name) { onMessage(name); }

    public void disconnectWithOutCallBacks() { onComplete(); }
}
