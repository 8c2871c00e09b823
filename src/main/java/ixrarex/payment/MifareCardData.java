/*
 * Holds a card UID string. toString renders it in the form MifareDataConv{cardUid='…'}.
 */
package ixrarex.payment;

import android.support.annotation.NonNull;

public class MifareCardData {
  @NonNull
  public final String cardUid;

  public MifareCardData(@NonNull String cardUid) {
    this.cardUid = cardUid;
  }

  @Override
  @NonNull
  public String toString() {
    StringBuilder sb = Strings.newBuilder("MifareDataConv{cardUid='")
        .append(cardUid)
        .append('\'');
    sb.append('}');
    return sb.toString();
  }
}
