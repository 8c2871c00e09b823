/*
 * Turns an AuthResponse into PaymentCompleteTransactionData. EMV values come from mapResponse,
 * keyed by hex tag: 8A supplies the response code, 91 the issuer authentication data, and 71 then
 * 72 are re-encoded as TLV and joined into one script string. A null authResponse yields null.
 */
package ixrarex.payment;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import ru.fenvavo.aisino_common.data.PaymentCompleteTransactionData;
import ru.fenvavo.aisino_common.emv.EmvParamDataExternal;

public class PaymentCompleteParser extends HostResponseMapper<PaymentCompleteTransactionData> {

  public PaymentCompleteTransactionData parse(
      AuthResponse authResponse,
      HostAnswer hostAnswer
  ) {
    if (authResponse == null) {
      return null;
    }
    Map<String, String> emvTags = mapResponse(authResponse, null);

    EmvTag authCodeTag = EmvTag.AuthorizationResponseCode;
    String authCode = emvTags.get("8A");
    // Values longer than two characters are decoded to ASCII.
    if (authCode.length() > 2) {
      // For example, "3030" has four characters and decodes to "00", while a two-character value
      // passes through unchanged.
      authCode = new String(HexUtils2.hexToBytes(authCode), StandardCharsets.US_ASCII);
    }

    EmvTag issuerDataTag = EmvTag.IssuerAuthenticationData;
    String issuerData = emvTags.get("91");

    // The script starts empty, so with neither script tag present the builder receives "" rather
    // than null.
    String script = "";
    EmvTag script71Tag = EmvTag.IssuerScript1;
    String script71 = emvTags.get("71");
    if (script71 != null) {
      script = script + TlvCodec.encodeTlv("71", script71);
    }
    EmvTag script72Tag = EmvTag.IssuerScript2;
    String script72 = emvTags.get("72");
    if (script72 != null) {
      script = script + TlvCodec.encodeTlv("72", script72);
    }

    PaymentCompleteTransactionData.Builder builder = new PaymentCompleteTransactionData.Builder(
        new HostResponseMapper2().convert(authResponse.status),
        authCode,
        new EmvParamDataExternal()
    );

    // authorizationCode takes authResponse.authCode, which is separate from the 8A value given to
    // the Builder.
    return builder.authorizationCode(authResponse.authCode)
        .issuerAuthenticationData(issuerData)
        .script(script)
        .build();
  }
}
