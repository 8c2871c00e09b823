/*
 * Reports whether value and currency parameter validation is enabled by reading a boolean flag.
 * The flag is built under the measurement content URI, with true given as its default argument.
 */
package ixrarex.payment;

/**
 * Flag for validation of value and currency measurement parameters.
 */
public final class MeasurementFlag2 implements MeasurementValidationFlags {

  public static final Flag<Boolean> VALUE_AND_CURRENCY_PARAMS =
      new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"))
          .booleanFlag("measurement.validation.value_and_currency_params", true);

  @Override
  public final boolean isEnabled() {
    return VALUE_AND_CURRENCY_PARAMS.get().booleanValue();
  }
}
