/*
 * Gson-mapped payload whose params and filter have no setters and are filled only through
 * deserialization.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class SearchQuery implements OperationPayload {

  @SerializedName("params")
  @FieldSerialization
  private PagingParams params;

  @SerializedName("filter")
  @FieldSerialization
  private OperationFilter filter;

  public OperationFilter getFilter() {
    return filter;
  }

  public PagingParams getParams() {
    return params;
  }
}
