/*
 * Callback for monitoring API calls that only writes the outcome to the log. On a response it logs
 * the raw response's code and message; on a failure it logs the throwable's messages.
 */
package ixrarex.payment;

public class MonitoringCallback implements ApiCallback<Object> {
    @Override
    public void onResponse(Call<Object> call, ApiResult<Object> response) {
        Log2.log("MonitoringResponse; Code: %s, Message: %s",
                response.rawResponse.code,
                response.rawResponse.message);
    }

    public MonitoringCallback(MonitoringClient client) {
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Both values logged on failure come from the throwable, with the localized message
        // filling the Code slot.
        Log2.log("MonitoringResponse; Code: %s, Message: %s",
                t.getLocalizedMessage(),
                t.getMessage());
    }
}
