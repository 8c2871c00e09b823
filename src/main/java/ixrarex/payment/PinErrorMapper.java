package ixrarex.payment;

public final class PinErrorMapper implements Mapper {
    public static final PinErrorMapper INSTANCE = new PinErrorMapper();

    @Override
    public final Object map(Object value) {
        return new ErrorData((ErrorCode2)value, ErrorCode5.PIN_ENTER_ERROR);
    }
}
