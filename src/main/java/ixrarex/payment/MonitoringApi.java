/*
 * Declares one call taking a string and a MonitoringInfo body, returning Call<Object>.
 */
package ixrarex.payment;

public interface MonitoringApi {
    @MethodLabel
    Call<Object> postRequest(@ParameterMarker String str, @BodyParam MonitoringInfo monitoringInfo);
}
