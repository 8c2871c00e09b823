package ixrarex.payment;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets reflection read the flags on a field. Both flags default to true.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Documented
public @interface FieldSerialization {
    /**
     * Action allowed to serialize field
     */
    boolean serialize() default true;

    /**
     * Action allowed to deserialize field
     */
    boolean deserialize() default true;
}
