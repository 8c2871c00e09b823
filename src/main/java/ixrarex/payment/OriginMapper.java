package ixrarex.payment;

/**
 * A reader's error answer seen as the CredentialStore its listeners take (MapperFactory makes it):
 * getLogin gives the error's code, getToken its text, and findSession finds the ErrorInfo of a code.
 */
public class OriginMapper implements CredentialStore {
    public final MapperFactory factory;
    public final MappedEntity entity;

    public OriginMapper(MapperFactory factory, MappedEntity entity) {
        this.factory = factory;
        this.entity = entity;
    }

    /**
     * The ErrorInfo with this code, matched exactly; an unknown or null code gives UNKNOWN.
     */
    @Override
    public ErrorInfo findSession(String code) {
        if (code != null) {
            for (ErrorInfo error : ErrorInfo.values()) {
                if (error.code.equals(code)) {
                    return error;
                }
            }
        }
        return ErrorInfo.UNKNOWN;
    }

    @Override
    public String getToken() {
        return entity.getMessage();
    }

    @Override
    public String getLogin() {
        return entity.getCode();
    }
}
