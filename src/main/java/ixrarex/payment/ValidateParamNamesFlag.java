/*
 * Reads a boolean measurement flag from a content-URI-backed store, with a default of false;
 * isAvailable unboxes its current value on each call.
 */
package ixrarex.payment;

public final class ValidateParamNamesFlag implements TerminalConfig {

  public static final Flag<Boolean> VALIDATE_PARAM_NAMES_ALPHABETICAL =
      new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"))
          .booleanFlag("measurement.sdk.collection.validate_param_names_alphabetical",
              false);

  @Override
  public final boolean isAvailable() {
    return VALIDATE_PARAM_NAMES_ALPHABETICAL.get().booleanValue();
  }

}
