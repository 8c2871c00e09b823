/*
 * Request carrying an RTP response; the reader model is taken from that response, or left null
 * when there is none.
 */
package ixrarex.payment;

public class RtpRequest extends BaseRequest<RtpResponse> {
    public final ReaderModel2 readerModel;

    public RtpRequest(AuthResult2 resultType, String mode, String atr, RtpResponse data) {
        super(resultType, atr, data, mode);
        readerModel = data != null ? data.getRtpType() : null;
    }
}
