/*
 * Immutable holder of issuer result values, copied from a mutable Builder. The builder fixes the
 * host response at construction, and its string fields are assigned directly before the builder is
 * passed to the constructor. toString lists every field by name on one line.
 */
package ixrarex.payment;

/**
 * Issuer Results
 */
public class IssuerResultsDto {

    public final String                 tlv;
    public final String                 authorizationResponseCode;
    public final String                 authorizationCode;
    public final String                 authData;
    public final String                 script;
    public final AuthResult3 hostResponse;

    /**
     * Builder fields that are never assigned stay null and are copied into the result as null.
     */
    public static class Builder {

        public String                 tlv;
        public String                 authorizationResponseCode;
        public String                 authorizationCode;
        public String                 authData;
        public String                 script;
        public final AuthResult3 hostResponse;

        /**
         * Only hostResponse is fixed here; the other fields are public and are set on the builder
         * afterwards.
         */
        public Builder(AuthResult3 hostResponse) {
                this.hostResponse = hostResponse;
        }

    }

    /**
     * Each builder field reference is copied once, so reassigning builder fields later does not
     * change this instance.
     */
    public IssuerResultsDto(Builder builder) {
        tlv = builder.tlv;
        authorizationResponseCode = builder.authorizationResponseCode;
        authorizationCode = builder.authorizationCode;
        authData = builder.authData;
        script = builder.script;
        hostResponse = builder.hostResponse;
    }

    /**
     * @return data presentation
     */
    @Override
    public String toString() {
        // Each call's last argument is the label text for the field passed to the next call, so
        // reordering the calls would put values under the wrong labels.
        StringBuilder builder = Strings.newBuilder("IssuerResultsDto{tlv='");
        Strings.appendField(builder, tlv, '\'', ", authorizationResponseCode='");
        Strings.appendField(builder, authorizationResponseCode, '\'', ", authorizationCode='");
        Strings.appendField(builder, authorizationCode, '\'', ", authData='");
        Strings.appendField(builder, authData, '\'', ", script='");
        Strings.appendField(builder, script, '\'', ", hostResponse=");
        // StringBuilder.append(Object) writes "null" when hostResponse is null.
        return builder.append(hostResponse).append('}').toString();
    }

}
