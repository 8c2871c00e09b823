/*
 * Immutable holder for card-reader results: reader serial number, authorization code, RRN,
 * cardholder name and masked PAN. Each field carries FieldSerialization and a Gson SerializedName
 * equal to its own name, and the class declares no accessors.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class InstrumentData
{
  @FieldSerialization
  @SerializedName("readerSerialNumber")
  private final String readerSerialNumber;
  @FieldSerialization
  @SerializedName("authorizationCode")
  private final String authorizationCode;
  @FieldSerialization
  @SerializedName("rrn")
  private final String rrn;
  @FieldSerialization
  @SerializedName("cardholderName")
  private final String cardholderName;  // имя владельца карты
  @FieldSerialization
  @SerializedName("maskedPan")
  private final String maskedPan;  //Маскированный номер карты
  
  /**
   * Values are stored as given, without null checks, so any null the caller passes ends up in the
   * serialized object.
   */
  public InstrumentData(final String readerSerialNumber, final String authorizationCode, final String rrn, final String cardholderName, final String maskedPan) {
    this.readerSerialNumber = readerSerialNumber;
    this.authorizationCode = authorizationCode;
    this.rrn = rrn;
    this.cardholderName = cardholderName;
    this.maskedPan = maskedPan;
  }
}
