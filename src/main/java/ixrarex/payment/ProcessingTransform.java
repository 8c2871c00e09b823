package ixrarex.payment;

public final class ProcessingTransform implements Transformer2 {
    @Override
    public final Object transform(Object obj) {
        // Calls invokeMethod with code 4 and null arguments; obj must be a ProtoMessage.
        return ((MessageBase) obj).invokeMethod(4, null, null);
    }
}
