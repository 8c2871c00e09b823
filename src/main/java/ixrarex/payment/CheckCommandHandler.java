/*
 * Turns each result event into a new CardReaderStrategy built from the stored collaborators and
 * passes it to the context's execute method.
 */
package ixrarex.payment;

public class CheckCommandHandler implements TransferSource {

  public final AppContext channel;
  public final SessionStore store;
  public final PaymentMarker settings;
  /**
   * Left non-final; onResult reads whichever value it holds at call time.
   */
  public DeviceEventHandler config;


  @Override
  public void onResult(ApiResult2 event) {
    CardReaderStrategy processor = new CardReaderStrategy(config, channel, store, settings);
    channel.execute(processor);
  }


  public CheckCommandHandler(
      DeviceEventHandler config,
      AppContext channel,
      SessionStore store,
      PaymentMarker settings
  ) {
    this.channel = channel;
    this.store = store;
    this.config = config;
    this.settings = settings;
  }
}
