package ixrarex.payment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Converts bodies as JSON through gson: body parameters are written as JSON request bodies, and
 * response bodies read as the method's type; a String response is the body's text as it came.
 * Without a Gson of its own it makes one, writing null fields too when serializeNulls is set.
 */
public final class ConverterFactory extends Converter5.Factory {
    public final Gson gson;

    public ConverterFactory(Gson gson, boolean serializeNulls) {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            if (serializeNulls) {
                builder.serializeNulls();
            }
            gson = builder.create();
        }
        this.gson = gson;
    }

    @Override
    public Converter5<ResponseBody, ?> requestConverter(Type type, Annotation[] annotations, HttpClient client) {
        if (type == String.class) {
            return new Converter5<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) {
                    MediaType contentType = value.contentType();
                    return new String(value.source().getBytes(),
                            contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8);
                }
            };
        }
        return new GsonResponseConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter5<?, BodyBase> responseConverter(Type type, Annotation[] annotations, Annotation[] annotations2, HttpClient client) {
        return new GsonRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
