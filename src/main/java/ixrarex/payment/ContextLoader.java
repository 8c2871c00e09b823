/*
 * Creates a service API client for a context with the DEFAULT API, null options and an
 * ApiErrorMapper.
 */
package ixrarex.payment;

import android.content.Context;

public class ContextLoader extends ServiceApiClient<Object> {
  public ContextLoader(Context context) {
    super(context, ServiceApis.DEFAULT, null, new ApiErrorMapper());
  }

}
