/*
 * Converter whose convert casts the source to Defaults, so a source of any other type fails with a
 * ClassCastException.
 */
package ixrarex.payment;

import java.util.ArrayList;

public class ConverterStub extends NullSafeConverter {
    @Override
    public Object convert(Object sourceEntity) {
        Defaults config = (Defaults) sourceEntity;
        new ArrayList<>();
        new ArrayList<>();
        throw null;
    }
}
