/*
 * Maps a HostResponse2 to a HostResult by copying its result code, result string and terminal
 * external id; any other input throws ClassCastException.
 */
package ixrarex.payment;

public class ResponseMapper10 implements ValueMapper {
    @Override
    public Object map(Object obj) {
        HostResponse2 hostResponse2 = (HostResponse2) obj;
        return new HostResult(hostResponse2.hostResultCode, hostResponse2.hostResultString, hostResponse2.terminalExternalId);
    }
}
