/*
 * Turns a device parameter response into a SubmitRequest for the callback, mapping parameters to
 * field configurations only on success.
 */
package ixrarex.payment;

import java.util.List;

public class ResponseHandler5 extends BaseHandlerHolder<ResponseCallback2> implements DeviceResponseHandler {

    public final FieldConfigMapper mapper = new FieldConfigMapper();

    public ResponseHandler5(ResponseCallback2 callback) {
        super(callback);
    }

    @Override
    public void onResponse(BaseRequest request) {
        BaseRequest devRequest = (DeviceRequest) request;
        ResponseCallback2 callback = this.handler;
        if (devRequest.status == AuthResult2.SUCCESSFUL) {
            List<FieldConfig> fields = mapper.map(((ParamsResponse) devRequest.data).getParams());
            callback.onEvent(new SubmitRequest(devRequest.status, devRequest.code, devRequest.message, fields));
        } else {
            // On failure the message comes from the response's result string rather than the
            // request, and the field list is null.
            callback.onEvent(new SubmitRequest(devRequest.status, devRequest.code, ((ParamsResponse) devRequest.data).getResultStr(), null));
        }
    }
}
