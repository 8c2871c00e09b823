/*
 * Method annotation kept at runtime that carries one string value, which is empty when the usage
 * gives none.
 */
package ixrarex.payment;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NamedAnnotation {
    public String value() default "";
}
