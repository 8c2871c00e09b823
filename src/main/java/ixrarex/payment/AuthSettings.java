/*
 * Boxed Boolean flags for phone, email and login, mapped from JSON keys; each stays null when its
 * key is absent.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class AuthSettings extends BaseResponse {
  @FieldSerialization
  @SerializedName("Phone")
  private Boolean phone;
  @FieldSerialization
  @SerializedName("Email")
  private Boolean email;
  @FieldSerialization
  @SerializedName("Login")
  private Boolean login;
}
