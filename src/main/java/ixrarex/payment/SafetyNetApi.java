/*
 * Holds the static client key, the builder and the API definition, named "SafetyNet.API", that
 * link SafetyNetClient to connections built by ConnectionFactory.
 */
package ixrarex.payment;

public final class SafetyNetApi {

    public static final ApiDefinition.ClientKey<SafetyNetClient> CLIENT_KEY = new ApiDefinition.ClientKey<>();
    public static final ApiDefinition.ClientBuilder<SafetyNetClient, Object> CLIENT_BUILDER = new ConnectionFactory();

    @Deprecated
    public static final ApiDefinition<Object> API = new ApiDefinition<Object>("SafetyNet.API", CLIENT_BUILDER, CLIENT_KEY);
}
