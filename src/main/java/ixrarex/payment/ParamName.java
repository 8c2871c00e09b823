/*
 * Runtime-visible annotation for parameters; it holds a name, plus an encoded flag that stays
 * false unless set, both readable by reflection.
 */
package ixrarex.payment;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamName {
  String value();

  boolean encoded() default false;
}
