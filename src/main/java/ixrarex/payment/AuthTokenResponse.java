/*
 * Holds the authorization token that Gson reads from the "authorizationToken" JSON field.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class AuthTokenResponse {

    @FieldSerialization
    @SerializedName("authorizationToken")
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }
}
