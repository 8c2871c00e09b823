/*
 * Builds an HTTP Basic authorization header value: the username and password are joined by a
 * colon, encoded in the given charset, then Base64-encoded after the "Basic " prefix.
 */
package ixrarex.payment;

import T_T.ixrarex.T_T.Base64ByteString;
import java.nio.charset.Charset;

public final class BasicAuthHeader {
    public static final String encodeBasicAuth(String username, String password, Charset charset) {
        ParamChecks.checkNotNullParameter(username, "username");
        ParamChecks.checkNotNullParameter(password, "password");
        ParamChecks.checkNotNullParameter(charset, "charset");
        String credentials = username + ":" + password;
        byte[] bytes = credentials.getBytes(charset);
        return Strings.concat("Basic ", new Base64ByteString(bytes).base64());
    }
}
