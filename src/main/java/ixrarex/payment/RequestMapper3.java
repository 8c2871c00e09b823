/*
 * Copies a CredentialsRecord into RequestParams through the builder: value to value, data to
 * payload, key to name and size to length.
 */
package ixrarex.payment;

public class RequestMapper3 extends NullSafeConverter {
    @Override
    public Object convert(Object o) {
        CredentialsRecord record = (CredentialsRecord) o;
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.value = record.value;
        builder.payload = record.data;
        builder.name = record.key;
        builder.length = record.size;
        return new RequestParams(builder);
    }
}
