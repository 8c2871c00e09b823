/*
 * getMessage builds "Missing " followed by String.valueOf of the stored feature, so a null feature
 * gives "Missing null".
 */
package ixrarex.payment;

/**
 * Thrown when a required feature is missing.
 */
public final class MissingComponentException extends UnsupportedOperationException {
  public final RequiredFeature missingDependency;

  public MissingComponentException(RequiredFeature missingComponent) {
    this.missingDependency = missingComponent;
  }

  @Override
  public final String getMessage() {
    String valueOf = String.valueOf(missingDependency);
    return new StringBuilder(valueOf.length() + 8)
        .append("Missing ").append(valueOf).toString();
  }
}
