/*
 * Opens the network exchange for a call, then hands off to the rest of the interceptor chain. It
 * first checks under the call's monitor that the call still expects exchanges and has no request
 * or response body open. It then asks the connection finder for a healthy connection and a codec.
 * Finally it stores a new HttpExchange on the call, marks both bodies open under the same monitor,
 * and proceeds with a chain copy that carries that exchange.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Objects;

public final class ConnectInterceptor implements HttpInterceptor {

    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public RawHttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {

        ParamChecks.checkNotNullParameter(chain, "chain");
        InterceptorChain realChain = (InterceptorChain) chain;
        HttpCall exchange = realChain.call;

	Objects.requireNonNull(exchange);
        ParamChecks.checkNotNullParameter(realChain, "chain");
        // Preconditions: "released" means the call expects no more exchanges, and "Check failed."
        // means a request or response body is still open from an earlier exchange.
        synchronized (exchange) {
            if (!exchange.expectMoreExchanges) {
                throw new IllegalStateException("released".toString());
            }
            if (!(!exchange.responseBodyOpen)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            if (!(!exchange.requestBodyOpen)) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }

        ConnectionFinder exchangeCodec = exchange.exchangeFinder;
	ParamChecks.checkNotNull(exchangeCodec);
        HttpClient client = exchange.client;
        ParamChecks.checkNotNullParameter(client, "client");
        ParamChecks.checkNotNullParameter(realChain, "chain");

        HttpCodec response;
        try {
            // The timeouts come from the chain and the ping interval and retry flag from the
            // client. The last flag is true for every method other than GET; for example, POST
            // passes true.
            response = exchangeCodec.findHealthyConnection(realChain.connectTimeoutMillis, realChain.readTimeoutMillis, realChain.writeTimeoutMillis,
		    		          client.pingIntervalMillis, client.retryOnConnectionFailure, !ParamChecks.areEqual(realChain.request.method, "GET"))
                    .newCodec(client, realChain);
        } catch (RouteFailureException toe) {
            // A route failure already wraps its cause, so the first connect exception is recorded
            // and the same exception is rethrown unchanged.
            exchangeCodec.trackFailure(toe.firstConnectException);
            throw toe;
        } catch (IOException ioe) {
            // Any other I/O failure is recorded with the finder and then wrapped, so callers see
            // only RouteFailureException from this step.
            exchangeCodec.trackFailure(ioe);
            throw new RouteFailureException(ioe);
        }

        HttpExchange result = new HttpExchange(exchange, exchange.eventListener, exchangeCodec, response);
        exchange.interceptorScopedExchange = result;
        exchange.exchange = result;
        // The body flags are set under the same monitor used for the checks above, so the next
        // exchange on this call fails those checks until the bodies close.
        synchronized (exchange) {
            exchange.requestBodyOpen = true;
            exchange.responseBodyOpen = true;
        }
        // A cancel that arrives after the exchange is opened still stops the call here, before the
        // request goes further down the chain.
        if (exchange.canceled) {
            throw new IOException("Canceled");
        }
        // Proceeds with a copy of the chain that carries the new exchange, passing the original
        // request unchanged.
        return InterceptorChain.copy(realChain, 0, result, null, 0, 0, 0, 61).proceed(realChain.request);
    }
}
