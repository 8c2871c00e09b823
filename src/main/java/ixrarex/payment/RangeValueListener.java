package ixrarex.payment;

/**
 * Told when the user moves either thumb of a range seek bar.
 */
public interface RangeValueListener {

    void onValuesChanged(Number min, Number max);
}
