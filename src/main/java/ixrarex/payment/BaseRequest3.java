package ixrarex.payment;

/**
 * Base class for API requests.
 */
public abstract class BaseRequest3<R extends Response> extends ApiRequest<R, SafetyNetClient> {
  /**
   * Every request built on this is bound to SafetyNetApi.API.
   */
  public BaseRequest3(GoogleApiClientBase client) {
    super(SafetyNetApi.API, client);
  }
}
