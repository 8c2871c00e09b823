/*
 * Gson-mapped record of four JSON fields, with getters and no setters. The Integer fields stay
 * null when their key is absent, and hasOrder stays false.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TransactionInfo5 {

  @SerializedName("DevID")
  @FieldSerialization
  private Integer devId;

  @SerializedName("OperDayNum")
  @FieldSerialization
  private Integer operDayNum;

  @SerializedName("TransNum")
  @FieldSerialization
  private Integer transNum;

  @SerializedName("HasOrder")
  @FieldSerialization
  private boolean hasOrder;

  public Integer getDevId() {
    return devId;
  }

  public boolean getHasOrder() {
    return hasOrder;
  }

  public Integer getOperDayNum() {
    return operDayNum;
  }

  public Integer getTransNum() {
    return transNum;
  }

}
