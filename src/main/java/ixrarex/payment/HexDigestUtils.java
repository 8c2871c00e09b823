package ixrarex.payment;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The HexDigestUtils class contains utility methods for hexadecimal digest computation
 */
public class HexDigestUtils {

  /**
   * Compute the hexadecimal digest of a hexadecimal string
   * 
   * @param hexString
   *          the hexadecimal string
   * @param algorithm
   *          the hash algorithm
   * @return the hexadecimal digest
   */
  public static String hexDigest(String hexString, String algorithm)
      throws NoSuchAlgorithmException, IOException {
    
    // An unknown algorithm name throws NoSuchAlgorithmException before any input is read.
    MessageDigest digest = MessageDigest.getInstance(algorithm);
    byte[] hexArray;
    // Null input is hashed as zero bytes.
    if (hexString == null) {
      hexArray = new byte[0];
    } else {
      // An odd length gets a leading zero, e.g. "ABC" becomes "0ABC" and yields bytes 0x0A, 0xBC.
      if (hexString.length() % 2 != 0) {
        hexString = Strings.concat("0", hexString);
      }
      hexArray = new byte[hexString.length() >> 1];
  
      for (int i = 0; i < hexArray.length; i++) {
        int pos = i << 1;
        // Characters that are not hex digits make parseInt throw NumberFormatException.
        hexArray[i] = (byte) Integer.parseInt(hexString.substring(pos, pos + 2), 16);
      }
    }
    digest.update(hexArray, 0, hexArray.length);
    byte[] hash = digest.digest();

    // Two characters per hash byte, upper case, high nibble first; 0x3F becomes "3F".
    byte[] bytes = new byte[2 * hash.length];
    for (int i = 0; i < hash.length; i++) {
      byte high = (byte) ((hash[i] & 0xf0) >> 4 & 0x0f);
      bytes[2 * i] = (byte) (((high) > 9) ? 'A' + high - 10 : '0' + high);
      byte low = (byte) (hash[i] & 0x0f);
      bytes[2 * i + 1] = (byte) (((low) > 9) ? 'A' + low - 10 : '0' + low);
    }

    return new String(bytes);
  }
}
