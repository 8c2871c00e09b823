package ixrarex.payment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * The type an adapter factory is asked for: the full generic type and its raw class.
 */
public final class TypeKey<T> {
    public final Type type;
    public final Class<? super T> rawType;

    public TypeKey(TypeToken<T> token) {
        this.type = token.getType();
        this.rawType = token.getRawType();
    }
}
