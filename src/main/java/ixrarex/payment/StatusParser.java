package ixrarex.payment;

/**
 * The label a status type is filtered by (StatusType.label); stateless, shared through INSTANCE.
 */
public final class StatusParser implements ValueMapper {
    public static final StatusParser INSTANCE = new StatusParser();

    @Override
    public Object map(Object status) {
        return ((StatusType) status).label;
    }
}
