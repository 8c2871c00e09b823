package ixrarex.payment;

import java.lang.reflect.Field;

/**
 * Single abstract method, so an implementation can be a lambda taking the Field.
 */
public interface FieldNamer {

    /**
     * Translates a field into a name.
     *
     * @param field the field object that should be translated
     * @return the name for the field
     */
    String nameOf(Field field);

}
