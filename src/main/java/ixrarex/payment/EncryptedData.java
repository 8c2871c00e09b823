/*
 * Immutable holder for an encrypted string; toString adds the label "Encrypted data: " in front of
 * it.
 */
package ixrarex.payment;

public class EncryptedData {

	public final String encryptedData;

	public EncryptedData(final String encryptedData) {
		this.encryptedData = encryptedData;
	}

	@Override
	public String toString() {
		return String.format("Encrypted data: %s", encryptedData);
	}

}
