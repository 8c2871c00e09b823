package ixrarex.payment;

/**
 * Wraps an error ApiResult as an HttpResponseException.
 */
@Deprecated
public final class LegacyWrapper extends HttpResponseException {
  public LegacyWrapper(ApiResult<?> errorApiResponse) {
    super(errorApiResponse);
  }
}
