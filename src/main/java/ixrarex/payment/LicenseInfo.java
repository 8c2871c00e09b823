/*
 * Carries the string Gson binds from the JSON key "License", which getLicense returns.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class LicenseInfo extends SessionBase {

  @SerializedName(value = "License")
  @FieldSerialization
  private String license;

  public String getLicense() {
    return license;
  }

}
