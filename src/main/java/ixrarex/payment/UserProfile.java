/*
 * Gson-mapped user profile read-only through its getters. The two flags are boxed Booleans, so
 * getAuth and getMultiMerchant return null when the JSON lacks IsAuth or IsMultiMerchant. The same
 * holds for any absent string field.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
  @SerializedName("FullName")
  @FieldSerialization
  private String fullName;
  @SerializedName("Phone")
  @FieldSerialization
  private String phone;
  @SerializedName("Email")
  @FieldSerialization
  private String email;
  @SerializedName("Login")
  @FieldSerialization
  private String login;
  @SerializedName("IsAuth")
  @FieldSerialization
  private Boolean auth;
  @SerializedName("IsMultiMerchant")
  @FieldSerialization
  private Boolean multiMerchant;

  public Boolean getAuth() {
    return auth;
  }

  public String getEmail() {
    return email;
  }

  public String getFullName() {
    return fullName;
  }

  public String getLogin() {
    return login;
  }

  public Boolean getMultiMerchant() {
    return multiMerchant;
  }

  public String getPhone() {
    return phone;
  }
}
