/*
 * Defines a nullable one-way conversion and a factory whose two lookup methods return null unless
 * a subclass overrides them for the types and annotations it supports.
 */
package ixrarex.payment;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public interface Converter5<F, T> {
    @Nullable
    T convert(F value) throws IOException;

    abstract class Factory {

        @Nullable
        public Converter5<ResponseBody, ?> requestConverter(Type type, Annotation[] annotations, HttpClient client) {
            return null;
        }

        @Nullable
        public Converter5<?, BodyBase> responseConverter(Type type, Annotation[] annotations, Annotation[] annotations2, HttpClient client) {
            return null;
        }
    }
}
