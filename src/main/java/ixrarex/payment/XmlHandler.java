package ixrarex.payment;

/**
 * Names used while reading XML attributes.
 */
public final class XmlHandler {

    private XmlHandler() {
    }

    public static final class Attribute {

        private Attribute() {
        }

        /**
         * Finds the enum constant an attribute's local name stands for.
         */
        public interface Lookup {
            Enum<?> find(String localName);
        }
    }
}
