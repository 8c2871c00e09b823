/*
 * Casts the input to PayloadResponse and wraps its payload in a new EncryptedDataPayload.
 */
package ixrarex.payment;

/**
 * Payload response mapper
 */

public class ResponseMapper extends NullSafeConverter {

    @Override
    public Object convert(Object value) {
        PayloadResponse response = (PayloadResponse) value;
        return new EncryptedDataPayload(response.payload);
    }
}
