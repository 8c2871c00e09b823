/*
 * Annotation on types, kept at runtime, holding one string value that defaults to empty.
 */
package ixrarex.payment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassLabel {
    String value() default "";
}
