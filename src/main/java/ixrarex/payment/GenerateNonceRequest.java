package ixrarex.payment;

@RequestPath("json/GenerateNonce")
public class GenerateNonceRequest extends BaseMessage {

    /**
     * Set at construction, so every request is sent with MOBILE_ENVIRONMENT.
     */
    @FieldSerialization
    private EnvironmentInfo environment = new EnvironmentInfo(EnvironmentType.MOBILE_ENVIRONMENT);
}
