/*
 * Captures a dispatcher and a card reader callback so that, when run, the callback is passed to
 * the dispatcher's delegate through dispatchChannel.
 */
package ixrarex.payment;

public final class ChannelRunnable implements Runnable {
    public final Dispatcher dispatcher;
    public final CardReaderCallback2 channel;

    public ChannelRunnable(Dispatcher dispatcher, CardReaderCallback2 channel) {
        this.dispatcher = dispatcher;
        this.channel = channel;
    }

    @Override 
    public final void run() {
        Dispatcher dispatcher = this.dispatcher;
        CardReaderCallback2 channel = this.channel;
        dispatcher.delegate.dispatchChannel(channel);
    }
}
