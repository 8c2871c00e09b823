/*
 * Maps a brand key string to a stream over the controller's brand managers, filtered by a
 * BrandKeyPredicate built from that key. The input must be a String.
 */
package ixrarex.payment;

public final class KeyLookupFunction implements Mapper {
    public final PinEntryController storage;

    @Override
    public final Object map(Object obj) {
        PinEntryController controller = storage;
        String brandResId = (String) obj;
        // The managers are read from the controller on each map call, not when this function is
        // constructed.
        ObservableStream stream = RxPlugins.streamOf(controller.getBrandManagers().values());
        BrandKeyPredicate predicate = new BrandKeyPredicate(brandResId);
        // The cast requires the stream from streamOf to be a ReferencePipeline; any other stream
        // type throws ClassCastException.
        return ((ReferencePipeline) stream).filter(predicate);
    }

    public KeyLookupFunction(PinEntryController storage) {
        this.storage = storage;
    }
}
