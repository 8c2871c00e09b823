/*
 * Combines several TypeRegistry2 instances. A message type is supported when any of them supports
 * it, and resolve delegates to the first supporting registry in array order.
 */
package ixrarex.payment;

public final class CompositeMessageFactory implements TypeRegistry2 {
    public TypeRegistry2[] factories;

    public CompositeMessageFactory(TypeRegistry2... factories) {
        this.factories = factories;
    }

    @Override
    public final boolean supports(Class<?> messageType) {
        TypeRegistry2[] registries = this.factories;
        int count = registries.length;

        for (int i = 0; i < count; ++i) {
            TypeRegistry2 factory = registries[i];
            if (factory.supports(messageType)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final CardReaderInfo resolve(Class<?> messageType) {
        TypeRegistry2[] registries = this.factories;
        int count = registries.length;

        for (int i = 0; i < count; ++i) {
            TypeRegistry2 factory = registries[i];
            // The first hit wins, so an earlier registry takes precedence over a later one for a
            // shared type.
            if (factory.supports(messageType)) {
                return factory.resolve(messageType);
            }
        }

        // Reached when no registry matched or the array is empty. The message ends with the type's
        // name, or is just the prefix when the name is empty.
        int length;
        String name = messageType.getName();
        length = name.length();

        String message = length != 0 ? "No factory is available for message type: "
                .concat(String.valueOf(name))
                : new String("No factory is available for message type: ");

        throw new UnsupportedOperationException(message);
    }
}
