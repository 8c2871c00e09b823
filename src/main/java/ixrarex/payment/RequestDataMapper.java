/*
 * Converts a non-null RequestParams into a CredentialsRecord, copying value, payload as data, name
 * as key and length as size through the record's builder.
 */
package ixrarex.payment;

public class RequestDataMapper extends NullSafeConverter2 {

    @Override
    public Object convertNonNull(Object src) {
        RequestParams params = (RequestParams) src;
        CredentialsRecord.Builder builder = new CredentialsRecord.Builder();
        builder.value = params.value;
        builder.data = params.payload;
        builder.key = params.name;
        builder.size = params.length;
        return new CredentialsRecord(builder, null);
    }
}
