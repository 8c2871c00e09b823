package ixrarex.payment;

/**
 * Answers an authentication challenge from a server or proxy: returns the request to send
 * again with credentials, or null to give up.
 */
public interface AuthChallengeHandler {
    HttpRequest authenticate(ProxyRoute route, RawHttpResponse response);
}
