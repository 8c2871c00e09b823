/*
 * Report periods, each carrying its own name as its value; getDefault returns ALL whichever
 * constant it is called on.
 */
package ixrarex.payment;

public enum ReportPeriod implements SelfTyped, Defaultable {
  ALL("ALL"),
  CURRENT_OPERATION_DAY("CURRENT_OPERATION_DAY");

  public final String value;

  @Override
  public Object getValue() {
    return value;
  }

  ReportPeriod(final String value) {
    this.value = value;
  }

  @Override
  public Object getDefault() {
    return ALL;
  }
}
