package ixrarex.payment;

/**
 * Base class for API requests.
 */
public abstract class BaseRequest<R extends Response> extends ApiRequest<R, SafetyNetClient> {
  /**
   * Every request built on this is bound to SafetyNetApi.API.
   */
  public BaseRequest(GoogleApiClientBase client) {
    super(SafetyNetApi.API, client);
  }
}
