package ixrarex.payment;

/**
 * A message of the lite protocol buffer runtime, as its schemas and the extension registry use it:
 * its builder and its extension fields.
 */
public abstract class GeneratedMessage implements WritableMessage {

    /** Builds a message of one generated type. */
    public abstract static class Builder implements ExtendedCloneable {

        /** The message built so far; its required fields are not checked. */
        public abstract WritableMessage buildPartial();
    }

    /**
     * An extension field of a containing message type. The registry files it under the containing
     * type's default instance and the field number.
     */
    public static class Extension<ContainingType extends WritableMessage, Type> {
        public final ContainingType containingTypeDefaultInstance;
        public final int number;

        public Extension(ContainingType containingTypeDefaultInstance, int number) {
            this.containingTypeDefaultInstance = containingTypeDefaultInstance;
            this.number = number;
        }
    }
}
