/*
 * Converts an EncryptDataRequest into EncryptBySessionDataKeyData, passing the key through
 * unchanged and mapping the payload with EncryptionAlgorithmMapper.
 */
package ixrarex.payment;

import ru.fenvavo.aisino_common.data.EncryptBySessionDataKeyData;

public class EncryptDataConverter extends NullSafeConverter2<EncryptDataRequest, EncryptBySessionDataKeyData> {
    @Override
    public EncryptBySessionDataKeyData convertNonNull(EncryptDataRequest encryptDataRequest) {
        return new EncryptBySessionDataKeyData(
                encryptDataRequest.key,
                new EncryptionAlgorithmMapper().convert(encryptDataRequest.payload)
        );
    }
}
