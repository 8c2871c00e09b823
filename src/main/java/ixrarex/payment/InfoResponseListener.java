package ixrarex.payment;

/**
 * Hands the info API's outcome to the request's listener as an ApiResult2: its status with the
 * server's code and text.
 */
public class InfoResponseListener implements ContentSource<BaseRequest<InfoApiResponse>> {
    public final InfoRequest request;

    public InfoResponseListener(InfoRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(BaseRequest<InfoApiResponse> result) {
        request.onEvent(new ApiResult2<>(result.status, result.code, result.message));
    }
}
