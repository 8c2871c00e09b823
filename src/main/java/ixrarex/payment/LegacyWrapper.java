package ixrarex.payment;

/**
 * Wraps an error ApiResponse as an HttpResponseException.
 */
@Deprecated
public final class LegacyWrapper extends HttpResponseException {
  public LegacyWrapper(ApiResponse<?> errorApiResponse) {
    super(errorApiResponse);
  }
}
