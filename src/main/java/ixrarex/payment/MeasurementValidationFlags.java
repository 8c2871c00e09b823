package ixrarex.payment;

/**
 * A measurement validation flag: whether the validation it names is switched on.
 */
public interface MeasurementValidationFlags {
    boolean isEnabled();
}
