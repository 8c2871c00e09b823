/*
 * Terminal description whose serial number, type and number are serialized. Model, firmware
 * version and version are transient, so Gson skips them by default. The two constructors that take
 * serial number and type set those fields directly, with the three-argument one also setting
 * number. The Builder constructor fills only serial number and the transient fields.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TerminalInfo {
  @SerializedName("SN")
  @FieldSerialization
  private String serialNumber;
  @SerializedName("Type")
  @FieldSerialization
  private String type;

  /** The connected reader's description (DisconnectHelper.getTerminalInfo); not sent. */
  public transient String model;
  public transient String firmwareVersion;
  public transient String version;

  /** The terminal's number, as a refund request (BaseRefundRequest) names its terminal. */
  @FieldSerialization
  private String number;

  public TerminalInfo(String number, String serialNumber, String type) {
    // Delegates serial number and type to the two-argument constructor, then sets number.
    this(serialNumber, type);
    this.number = number;
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  public TerminalInfo(String serialNumber, String type) {
    this.serialNumber = serialNumber;
    this.type = type;
  }

  /**
   * Leaves type and number null.
   */
  public TerminalInfo(Builder builder) {
    this.serialNumber = builder.serialNumber;
    this.model = builder.model;
    this.firmwareVersion = builder.firmwareVersion;
    this.version = builder.version;
  }

  public static class Builder {
    public String model;
    public String firmwareVersion;
    public String version;
    public String serialNumber;
  }
}
