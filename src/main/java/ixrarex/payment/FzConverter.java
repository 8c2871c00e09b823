/*
 * A stateless shared Mapper that turns a String code into the matching Language constant through
 * DialogUtils.findEnumByCode.
 */
package ixrarex.payment;

public final class FzConverter implements Mapper {
    public static final FzConverter INSTANCE = new FzConverter();

    @Override
    public final Object map(Object rawValue) {
        String rawTp = (String) rawValue;
        return DialogUtils.findEnumByCode(rawTp, Language.class);
    }
}
