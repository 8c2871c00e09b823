/*
 * Authentication handler that passes the response to a not-null parameter check and then returns
 * null for every challenge.
 */
package ixrarex.payment;

public final class NullResponseProcessor implements AuthChallengeHandler {
	@Override
	public HttpRequest authenticate(ProxyRoute route, RawHttpResponse response) {
		ParamChecks.checkParameterNotNull(response, "response");
		return null;
	}
}
