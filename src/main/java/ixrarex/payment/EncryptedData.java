package ixrarex.payment;

/**
 * Value holder whose toString prefixes the field with "Encrypted data: ".
 */
public class EncryptedData {

	public final String encryptedData = null;

	public EncryptedData(final String encryptedData) {
	}

	@Override
	public String toString() {
		return String.format("Encrypted data: %s", encryptedData);
	}

}
