package ixrarex.payment;

/**
 * One tag of a request's settings (RequestConfig3.tags); the settings carry no more than the tag
 * itself.
 */
public class RequestTag {
}
