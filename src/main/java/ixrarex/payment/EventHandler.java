/*
 * On each limit event, maps the response through a new MapperFactory and hands the result, cast to
 * CredentialStore, to the emitter.
 */
package ixrarex.payment;

public class EventHandler implements LimitRequest {
  
  @Override
  public void onEvent(LimitResponse event) {
    emitter.onResult((CredentialStore)new MapperFactory().apply(event));
  }
  
  public EventHandler(ProcessorFactory factory, ResultEmitter emitter) {
    this.emitter = emitter;
  }
  
  public final ResultEmitter emitter;
  
}
