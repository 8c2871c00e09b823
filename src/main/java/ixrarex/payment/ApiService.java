package ixrarex.payment;

public interface ApiService {

    /**
     * Posts one multipart section to the base path with the given Authorization value.
     */
    @RequestPath(".")
    @MethodMarker2
    Call<ResponseBody> postRequest(@HeaderParam(value = "Authorization") final String accessToken, @BodyParam final MultipartPayload.Section payload);

    /**
     * Posts a JSON message to the given path, relative to the base URL; the answer's body comes
     * as text.
     */
    @MethodLabel
    Single<ApiResult<String>> post(@ParameterMarker String path, @BodyParam BodyBase body);
}
