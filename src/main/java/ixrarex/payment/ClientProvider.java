package ixrarex.payment;

public final class ClientProvider implements ValueProvider {

	public static final ValueProvider INSTANCE = new ClientProvider();

	@Override
	public final Object get() {
		// Reading the field makes sure ClientDefaults is initialized first.
		final ClientSettings settings = ClientDefaults.DEFAULT;
		// The provider must return a ClientFactory, or this cast throws.
		return ((ClientFactory) ClientComponent.provider.get()).create();
	}

}
