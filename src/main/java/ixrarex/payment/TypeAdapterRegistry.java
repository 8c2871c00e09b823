package ixrarex.payment;

/**
 * The plain store's type mapping: a plain store keeps String, Boolean, Integer, Float and Long as
 * the SharedPreferences types of the same name (see PreferenceEditor.put and
 * PreferenceStore2.get), so it holds no state of its own.
 */
public final class TypeAdapterRegistry {
}
