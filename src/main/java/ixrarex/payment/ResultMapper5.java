/*
 * Pairs a success Converter3 with an error Converter3, taken from the constructor's first and
 * second arguments, for converting a Result2.
 */
package ixrarex.payment;

import java.util.Objects;

public class ResultMapper5<FromSuccess, FromError, ToSuccess, ToError> extends NullSafeConverter {
    public Converter3<FromSuccess, ToSuccess> successMapper;
    public Converter3<FromError, ToError> errorMapper;

    @Override
    public Object convert(Object input) {
        // The cast rejects any input that is not a Result2, and requireNonNull rejects null.
        Objects.requireNonNull((Result2) input);
        throw null;
    }

    public ResultMapper5(Converter3<FromSuccess, ToSuccess> first, Converter3<FromError, ToError> second) {
        successMapper = first;
        errorMapper = second;
    }
}
