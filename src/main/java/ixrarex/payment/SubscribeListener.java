/*
 * On subscribe, resets the config's command queue to a single EventBusHandler entry and runs it.
 * Results and errors reach the emitter through the forwarders in a CompletionHandler.
 */
package ixrarex.payment;

import androidx.annotation.NonNull;

public final class SubscribeListener implements ValueEmitter<InitStatus> {

    public final InterfaceManager presenter;

    public SubscribeListener(final InterfaceManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(@NonNull final ResultCallback2 emitter) {
        final InterfaceManager presenter = this.presenter;
        final PaymentConfigHolder config = (PaymentConfigHolder) presenter.config;
        final CompletionHandler progressHandler = new CompletionHandler(
                new SubscribeResultForwarder(presenter, emitter),
                new ErrorForwarder(presenter, emitter)
        );

        // Holding config.state keeps the reset and the first execution together against other code
        // that locks the same object.
        synchronized (config.state) {
            // The one entry pairs an EventBusHandler over config.router with a null command.
            config.queue.reset(new CommandExtended[]{
                    new CommandExtended<>(new EventBusHandler(config.router), null)
            });

            // moveNext yields the entry just queued, which is executed with the progress handler.
            config.executeCommand(config.queue.moveNext(), progressHandler, new ResultCallback10(progressHandler));
        }
    }

}
