/*
 * Wraps an encrypted-data string as a profile source whose profile is always
 * ENCRYPT_BY_SESSION_KEY, and labels the string in toString.
 */
package ixrarex.payment;

public class EncryptedDataPayload extends ProfileSource {
   public final String encryptedData;

   public EncryptedDataPayload(String encryptedData) {
      this.encryptedData = encryptedData;
   }

   @Override
   public KeyOperation2 getProfile() {
      return KeyOperation2.ENCRYPT_BY_SESSION_KEY;
   }

   @Override
   public String toString() {
      return String.format("Encrypted data: %s", this.encryptedData);
   }
}
