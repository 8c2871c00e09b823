// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): the host's answer handed to the reader for the second cryptogram.
package ru.fenvavo.util.spirelib.api.dto;

public class GoOnlineData {
    /** EMV tag 8A as hex, e.g. "3030" for approved. */
    private String authorizationResponseCode;
    /** EMV tag 91 as hex. */
    private String issuerAuthenticationData;
    /** Issuer scripts (tags 71/72) as hex. */
    private String issuerScripts;

    public void setAuthorizationResponseCode(String authorizationResponseCode) { this.authorizationResponseCode = authorizationResponseCode; }
    public void setIssuerAuthenticationData(String issuerAuthenticationData) { this.issuerAuthenticationData = issuerAuthenticationData; }
    public void setIssuerScripts(String issuerScripts) { this.issuerScripts = issuerScripts; }
}
