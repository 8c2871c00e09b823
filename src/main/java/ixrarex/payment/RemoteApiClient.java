/*
 * Builds one HTTP client for a remote service and exposes three calls on it. The constructor
 * registers call-adapter and converter factories, a logging interceptor, a basic-auth header
 * interceptor and timeouts, then creates the ApiService2 proxy. Each request method wraps a
 * service call with applySchedulers, so work runs on the worker pool and results are delivered on
 * the delivery pool. Success and failure are passed to the caller's TransactionListener4, and the
 * Disposable from consume is returned.
 */
package ixrarex.payment;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class RemoteApiClient {

    public static RemoteApiClient instance;
    public final ApiService2 service;
    public final HttpClient httpClient;

    public RemoteApiClient() {
        HttpClient.HttpClientBuilder httpClientBuilder = new HttpClient.HttpClientBuilder();
        httpClientBuilder.baseUrl("http://localhost:8088");
        
            httpClientBuilder.adapterFactories.add(CallAdapterFactory.create());
            httpClientBuilder.converterFactories.add(new ConverterFactory(null, false));
            OkHttpClient.Builder configBuilder = new OkHttpClient.Builder();
                Charset charset = StandardCharsets.ISO_8859_1;
                ParamChecks.checkValueNotNull(charset, "ISO_8859_1");
                // The header value is computed once, at construction with ISO-8859-1, and handed
                // to the interceptor as a fixed string.
                String basicAuthHeader = BasicAuthHeader.encodeBasicAuth("11","11", charset);
                HeaderInterceptor headerInterceptor = new HeaderInterceptor(basicAuthHeader);
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(LogListener.INSTANCE);
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                // The logging interceptor is added before the header interceptor, so it sits
                // earlier in the chain.
                configBuilder.addInterceptor(httpLoggingInterceptor);
                configBuilder.addInterceptor(headerInterceptor);
                // Connect timeout is 15 seconds. Read and write timeouts are 30 seconds each. Each
                // value is checked by HttpUtils before it is stored.
                TimeUnit unit = TimeUnit.SECONDS;
                ParamChecks.checkParamNotNull(unit, "unit");
                configBuilder.connectTimeout = HttpUtils.checkDuration("timeout", 15L, unit);
                ParamChecks.checkParamNotNull(unit, "unit");
                configBuilder.readTimeout = HttpUtils.checkDuration("timeout", 30L, unit);
                ParamChecks.checkParamNotNull(unit, "unit");
                configBuilder.writeTimeout = HttpUtils.checkDuration("timeout", 30L, unit);
        httpClientBuilder.client(new OkHttpClient(configBuilder));
        // Runnable::run executes each callback directly on whatever thread invokes the executor,
        // without handing it to another thread.
        httpClientBuilder.callbackExecutor(Runnable::run);
        this.httpClient = httpClientBuilder.build();
        this.service = this.httpClient.create(ApiService2.class);
    }

    /**
     * executeOn chooses where the call runs and deliverOn where the results arrive; every request
     * method goes through this.
     */
    public final <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.executeOn(SchedulerPool.worker).deliverOn(SchedulerPool.delivery);
    }

    /**
     * synchronized holds this client's lock only while the method sets up the call; results arrive
     * later on the delivery scheduler.
     */
    public synchronized Disposable requestFirst(FiscalReceipt requestParams, TransactionListener4 resultCallback) {
        // The closeCycle result goes to onStep9, the same callback that requestAfter uses.
        return this.applySchedulers(this.service.closeCycle(1, requestParams)).consume((result)-> resultCallback.onStep9(result), (throwable) -> resultCallback.onFailure(throwable));
    }

    public synchronized Disposable requestAll(FiscalReceipt requestParams, TransactionListener4 resultCallback) {
        // The openCycle result goes to onStep3; errors from any of the three calls go to
        // onFailure.
        return this.applySchedulers(this.service.openCycle(1, requestParams)).consume((result) -> resultCallback.onStep3(result), (throwable) -> resultCallback.onFailure(throwable));
    }

    public synchronized Disposable requestAfter(TransactionListener4 resultCallback, long request_id) {
        // Here the request id comes first and the constant 1 second, the reverse of the argument
        // order in the other two calls.
        return this.applySchedulers(this.service.getFiscalDoc(request_id, 1)).consume((result) ->resultCallback.onStep9(result), (throwable) -> resultCallback.onFailure(throwable));
    }
}
