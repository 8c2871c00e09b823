/*
 * Options copied once from a Builder. enabled and verbose default to false; maxRetries and
 * timeoutMs stay null unless set.
 */
package ixrarex.payment;

public class SearchOptions {

  public static class Builder {
    public boolean enabled = false;
    public boolean verbose = false;
    public Integer maxRetries;
    public Integer timeoutMs;

    /** Empty constructor. */
    public Builder() {
    }
  }

  public final boolean enabled;
  public final boolean verbose;
  public final Integer maxRetries;
  public final Integer timeoutMs;
  /**
   * These two are not copied from the Builder; they start false and can be changed later.
   */
  public boolean overrideEnabled;
  public boolean riskChecksEnabled;

  public SearchOptions(Builder builder) {
    this.enabled = builder.enabled;
    this.verbose = builder.verbose;
    this.maxRetries = builder.maxRetries;
    this.timeoutMs = builder.timeoutMs;
  }

}
