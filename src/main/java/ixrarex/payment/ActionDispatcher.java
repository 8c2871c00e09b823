/*
 * Reacts to every event the same way: builds a new CardReaderStrategy from its four collaborators
 * and passes it to eventBus.execute, without reading the event itself.
 */
package ixrarex.payment;

public class ActionDispatcher implements EventListener3<Event> {

    public final PaymentRepository repository;
    public final TransactionController eventBus;
    public final SessionStore settings;
    public final PaymentMarker logger;

    public ActionDispatcher(PaymentRepository repository, TransactionController eventBus, SessionStore settings, PaymentMarker logger) {
        this.repository = repository;
        this.eventBus = eventBus;
        this.settings = settings;
        this.logger = logger;
    }

    @Override
    public void onEvent(Event event) {
        CardReaderStrategy strategy = new CardReaderStrategy(repository, eventBus, settings, logger);
        eventBus.execute( strategy );
    }
}
