/*
 * Method annotation with one optional string value, empty by default, readable by reflection at
 * run time and shown in Javadoc.
 */
package ixrarex.payment;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Describes {
	String value() default "";
}
