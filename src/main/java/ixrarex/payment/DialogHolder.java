/*
 * Pairs an ActivityContext with a DialogPlus field that the constructor leaves null.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;

public class DialogHolder {
  public ActivityContext model;
  public DialogPlus dialog;

  public DialogHolder(ActivityContext model) {
    this.model = model;
  }
}
