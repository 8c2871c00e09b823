package ixrarex.payment;

public interface ApiService {

    /**
     * Posts one multipart section to the base path with the given Authorization value.
     */
    @RequestPath(".")
    @MethodMarker2
    Call<ResponseBody> postRequest(@HeaderParam(value = "Authorization") final String accessToken, @BodyParam final MultipartPayload.Section payload);
}
