package ixrarex.payment;

/**
 * The card reader step's listener (DialogUtils.createReaderStep, CardReaderTypeHandler): it hears
 * how connecting the session's reader ended.
 */
public interface CardReaderRequest extends EventListener3<ApiResult2> {
}
