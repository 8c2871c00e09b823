package ixrarex.payment;

import T_T.ixrarex.T_T.cd1;
import T_T.ixrarex.T_T.op1;

public interface ApiService {

    /**
     * Posts one multipart section to the base path with the given Authorization value.
     */
    @RequestPath(".")
    @MethodMarker
    op1<cd1> postRequest(@HeaderParam(value = "Authorization") final String accessToken, @BodyParam final MultipartPayload.Section payload);
}
