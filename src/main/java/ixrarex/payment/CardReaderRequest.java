package ixrarex.payment;

/**
 * The card reader step's listener (DialogUtils.createReaderStep, CardReaderTypeHandler): it hears
 * how connecting the session's reader ended.
 */
public interface CardReaderRequest extends EventListener3<ApiResult2> {

    /** The devices the session's reader found, for one to be picked and connected. */
    default void onDevicesFound(java.util.List<String> devices) {
    }
}
