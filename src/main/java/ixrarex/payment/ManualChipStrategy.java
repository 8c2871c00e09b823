/*
 * Reversal operation for manually entered cards. The constructor builds a CardOperationHandler and
 * a SessionFactory from the same configuration, session and device manager. It then sets entry to
 * MANUAL and copies signature into originalCardNumber.
 */
package ixrarex.payment;

public class ManualChipStrategy extends ReversalOperation
{
  public ManualChipStrategy(final ModuleRegistry atomicAppContext, final DisconnectHelper deviceManager, final TransactionResponse2 configuration, final TransactionData5 session, final LocationHelper locationHelper)
  {
    super(atomicAppContext, deviceManager, configuration, session, locationHelper, new CardOperationHandler(deviceManager, configuration, session), new SessionFactory<>(configuration, session, deviceManager));
    configuration.paymentMethod = EntryMode.MANUAL;
    session.originalCardNumber = configuration.signature;
  }

  @Override
  public void complete(final boolean printReport)
  {
    // printReport is ignored, so completing only calls finish.
    this.finish();
  }
}
