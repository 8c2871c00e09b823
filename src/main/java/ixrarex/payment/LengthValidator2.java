/*
 * Predicate that accepts a CodeHolder whose code has content and is at most six characters long.
 */
package ixrarex.payment;

import java.util.Objects;

public final class LengthValidator2 implements ValuePredicate {
    public final FieldOwner owner;

    @Override
    public final boolean test(Object obj) {
        FieldOwner fieldOwner = this.owner;
        CodeHolder codeHolder = (CodeHolder) obj;
        Objects.requireNonNull(fieldOwner);
        String str = codeHolder.code;
        // Example: "123456" passes and "1234567" fails. Whether a string has content is decided by
        // DialogUtils.hasContent.
        return DialogUtils.hasContent(str) && str.length() <= 6;
    }

    public LengthValidator2(FieldOwner fieldOwner) {
        this.owner = fieldOwner;
    }
}
