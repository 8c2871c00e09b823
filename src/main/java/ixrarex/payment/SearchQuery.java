package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Both fields are filled by Gson from "params" and "filter". The getters return null when a key is
 * absent.
 */
public class SearchQuery implements SearchSpec {

  @SerializedName("params")
  @FieldSerialization
  private SearchParams params;

  @SerializedName("filter")
  @FieldSerialization
  private OperationFilter filter;

  public OperationFilter getFilter() {
    return filter;
  }

  public SearchParams getParams() {
    return params;
  }
}
