/*
 * The constructor builds an API service bound to baseUrl and resolves the multipart form-data
 * media type; the class has no other methods.
 */
package ixrarex.payment;

/**
 * Клиент API и тип содержимого multipart/form-data
 */
public class MultipartUploader {
    public final String baseUrl;
    public final ApiService service;
    public final MediaType mediaType;


    /**
     * baseUrl is handed to the client builder and stored in the field.
     */
    public MultipartUploader(String apiKey, String baseUrl) {
        this.baseUrl = baseUrl;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(LogListener.INSTANCE);
        // Request and response headers are logged, but not bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.addInterceptor(interceptor);
        OkHttpClient client = new OkHttpClient(okHttpBuilder);
        HttpClient.HttpClientBuilder clientBuilder = new HttpClient.HttpClientBuilder();
        clientBuilder.baseUrl(baseUrl);
        clientBuilder.converterFactories.add(new ConverterFactory(null, false));
        clientBuilder.client(client);
        // Callbacks run directly on the thread that delivers them instead of being handed to
        // another executor.
        clientBuilder.callbackExecutor(future -> future.run());
        service = clientBuilder.build().create(ApiService.class);

        ParamChecks.checkNotNullParameter("multipart/form-data", "$this$toMediaTypeOrNull");
        MediaType aNullable;
        // mediaType falls back to null if MediaType.get rejects the string with
        // IllegalArgumentException, so users of the field must allow null.
        try {
            aNullable = MediaType.get("multipart/form-data");
        } catch (IllegalArgumentException unused) {
            aNullable = null;
        }
        mediaType = aNullable;
    }


}
