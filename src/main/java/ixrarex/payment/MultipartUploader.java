package ixrarex.payment;

import T_T.ixrarex.T_T.mq1;
import T_T.ixrarex.T_T.sc1;
import T_T.ixrarex.T_T.uc1;
import T_T.ixrarex.T_T.xg1;
import T_T.ixrarex.T_T.yq1;

/**
 * Клиент API и тип содержимого multipart/form-data
 */
public class MultipartUploader {
    public final String baseUrl;
    public final ApiService service;
    public final sc1 mediaType;


    /**
     * apiKey is handed to the client builder; baseUrl is only stored in the field.
     */
    public MultipartUploader(String apiKey, String baseUrl) {
        this.baseUrl = baseUrl;
        xg1 interceptor = new xg1(LogLevel.DEFAULT);
        interceptor.d(xg1.a.HEADERS);
        uc1.a okHttpBuilder = new uc1.a();
        okHttpBuilder.a(interceptor);
        uc1 client = new uc1(okHttpBuilder);
        mq1.b clientBuilder = new mq1.b();
        clientBuilder.a(apiKey);
        clientBuilder.d.add(yq1.c());
        clientBuilder.d(client);
        // The lambda runs each task immediately on the thread that hands it over.
        clientBuilder.c(future -> future.run());
        service = clientBuilder.b().b(ApiService.class);

        sc1.a companion = sc1.f;
        String mNullable = "multipart/form-data";
        ParamChecks.checkNotNullParameter(mNullable, "$this$toMediaTypeOrNull");
        sc1 aNullable;
        // If the media type string is rejected with IllegalArgumentException, mediaType stays
        // null.
        try {
            aNullable = sc1.a.a("multipart/form-data");
        } catch (IllegalArgumentException unused) {
            aNullable = null;
        }
        mediaType = aNullable;
    }


}
