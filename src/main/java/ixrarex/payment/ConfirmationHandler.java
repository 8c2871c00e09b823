package ixrarex.payment;

/**
 * Handler class that implements the {@link Subscriber} contract: it logs that user
 * confirmation is required for a connection type and submits a
 * {@link PendingConfirmation} for it to the factory.
 *
 */
public final class ConfirmationHandler implements Subscriber {

    public final ModuleAvailabilityChecker checker;

    public final ConnectionType connectionType;

    public final OperationFactory factory;

    public ConfirmationHandler(ModuleAvailabilityChecker checker,
                               ConnectionType connectionType,
                               OperationFactory factory) {
        this.checker = checker;
        this.connectionType = connectionType;
        this.factory = factory;
    }

    @Override
    public final void subscribe(TypedMarker3 gatewayAgent) {
        final String message = "User confirmation has been required for " + connectionType;
        // Logged before submitting, so the message appears even if accept throws.
        Log2.log(message);

        // The connection type is passed both into the confirmation and as the second argument to
        // accept.
        factory.accept(new ModuleSwitchRunnable(checker, connectionType, gatewayAgent), connectionType);
    }
}
