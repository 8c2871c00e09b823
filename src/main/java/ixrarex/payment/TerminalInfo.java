package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Serialized under the keys SN and Type; either value may be null.
 */
public class TerminalInfo {
  @SerializedName("SN")
  @FieldSerialization
  private String serialNumber;
  @SerializedName("Type")
  @FieldSerialization
  private String type;

  public TerminalInfo(String serialNumber, String type) {
    this.serialNumber = serialNumber;
    this.type = type;
  }
}
