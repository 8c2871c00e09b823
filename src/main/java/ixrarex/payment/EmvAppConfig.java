/*
 * Holds one EMV application entry for JSON exchange through Gson, with each field mapped to the
 * key named in its SerializedName annotation. The two constructors fill different subsets of
 * fields, and the fields a constructor skips stay null.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class EmvAppConfig {

  @SerializedName("name")
  @FieldSerialization
  private final String name;

  @SerializedName("type")
  @FieldSerialization
  private final String type;

  /**
   * Not final, unlike name, type and initReaderData.
   */
  @SerializedName("show")
  @FieldSerialization
  private String show;

  @SerializedName("initReaderData")
  @FieldSerialization
  private final String initReaderData;

  /**
   * Данные транзакции.
   */
  @SerializedName("transactionData")
  @FieldSerialization
  private TransactionProfile[] transactionData;

  @SerializedName("contactlessMCProfile")
  @FieldSerialization
  private String contactlessMCProfile;

  @SerializedName("terminalTags")
  @FieldSerialization
  private String[] terminalTags;

  /**
   * Fills the transaction-data form; contactlessMCProfile and terminalTags stay null.
   */
  public EmvAppConfig(
      String name,
      String type,
      String show,
      String initReaderData,
      TransactionProfile[] transactionData
  ) {
    this.name = name;
    this.type = type;
    this.show = show;
    this.initReaderData = initReaderData;
    this.transactionData = transactionData;
  }

  /**
   * Fills the terminal-tag form; show and transactionData stay null, and readerData is stored as
   * initReaderData.
   */
  public EmvAppConfig(
      String name,
      String type,
      String readerData,
      String contactlessMCProfile,
      String[] terminalTags
  ) {
    this.name = name;
    this.type = type;
    this.initReaderData = readerData;
    this.contactlessMCProfile = contactlessMCProfile;
    this.terminalTags = terminalTags;
  }
}
