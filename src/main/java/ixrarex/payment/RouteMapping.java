package ixrarex.payment;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Аннотация-маппинг для методов, выполняющих запрос.
 * <pre>
 * Параметры:
 * path - путь до метода
 * method - метод запроса
 * hasBody - флаг обозначающий необходимость передачи BODY в метод
 * </pre>
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RouteMapping {
    /**
     * An empty path is the default; whether that is allowed is up to the code reading this
     * annotation.
     */
    String path() default "";

    /**
     * Has no default, so every use must name the request method.
     */
    String method();

    /**
     * Kept at runtime through the RUNTIME retention, so the flag can be read by reflection.
     */
    boolean hasBody() default false;
}
