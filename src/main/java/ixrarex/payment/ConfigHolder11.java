/*
 * Keeps, in a final field, the ConfigData read from the Builder's mutable config field at
 * construction.
 */
package ixrarex.payment;

public class ConfigHolder11 extends ConfigHolderBase {
	public final ConfigData config;


	public ConfigHolder11(Builder builder, Object callback) {
		config = builder.config;
	}

	public static class Builder {
		public ConfigData config;
	}
}
