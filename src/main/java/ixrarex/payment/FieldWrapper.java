/*
 * Holder built from a reflective Field; it ignores the argument and keeps no state.
 */
package ixrarex.payment;

import java.lang.reflect.Field;

public final class FieldWrapper {
    public FieldWrapper(Field field) {
    }
}
