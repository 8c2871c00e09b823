package ixrarex.payment;

/**
 * The SDK core as its parts see it: it gives the options its requests to the processing server
 * are sent with.
 */
public interface SdkCoreApi {
    RequestOptions requestContext();
}
