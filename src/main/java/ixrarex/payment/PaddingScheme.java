package ixrarex.payment;

/**
 * The block padding AesCipher uses: PKCS#7, every pad byte holding the pad length. AesCipher adds
 * and checks the pad bytes itself.
 */
public class PaddingScheme {
}
