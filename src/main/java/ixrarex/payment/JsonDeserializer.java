/*
 * Maps a code string to its RootCheckMethod constant through DialogUtils.findEnumByCode; INSTANCE
 * is a shared instance.
 */
package ixrarex.payment;

public final class JsonDeserializer
        implements Mapper {

    public static final JsonDeserializer INSTANCE
            = new JsonDeserializer();

    @Override
    public final Object map(Object code) {
        return DialogUtils.findEnumByCode(
                (String) code,
                RootCheckMethod.class);
    }
}
