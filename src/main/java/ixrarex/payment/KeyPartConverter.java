package ixrarex.payment;

/**
 * The tags of the CVM settings as the kernel's output tags: each is taken as it is.
 */
public class KeyPartConverter extends NullSafeConverter<RequestTag, RequestTag> {
    @Override
    public RequestTag convert(RequestTag tag) {
        return tag;
    }
}
