/*
 * Gson model of an error reply with Code, Description and Info keys; code and description are read
 * back through getters.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse2 {
  
  public String getCode() {
    return code;
  }
  public String getDescription() {
    return description;
  }
  
  @FieldSerialization
  @SerializedName("Code")
  private String code;
  @FieldSerialization
  @SerializedName("Description")
  private String description;
  @FieldSerialization
  @SerializedName("Info")
  private String info;
}
