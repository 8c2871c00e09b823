package ixrarex.payment;

import ru.fenvavo.aisino_common.AisinoControllerInterface;

/**
 * The cryptography of a built-in Aisino reader. Its controller offers no call to encrypt or MAC
 * with the session keys, so it answers as a reader without them.
 */
public class EncryptionHandler extends DefaultCryptoProcessor {
    public final AisinoControllerInterface controller;

    public EncryptionHandler(AisinoControllerInterface controller) {
        this.controller = controller;
    }
}
