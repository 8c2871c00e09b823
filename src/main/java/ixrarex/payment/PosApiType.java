package ixrarex.payment;

/**
 * Constant names differ from the API names that getValue returns.
 */
public enum PosApiType implements Copyable, Defaultable {
    DEVICE("AISINO_API"),
    CUSTOM("MPOS_API");

    public final String apiName;

    PosApiType(String value) {
        this.apiName = value;
    }

    @Override
    public Object getValue() {
        return apiName;
    }

    @Override
    public Object copy() {
        return null;
    }
}
