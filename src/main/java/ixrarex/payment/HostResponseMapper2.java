/*
 * Maps an auth status by ordinal: 0 and 2 give ONLINE_DENIAL, 1 gives ONLINE_APPROVE, and any
 * other ordinal gives null.
 */
package ixrarex.payment;

import ru.fenvavo.aisino_common.enums.HostResponse;

public class HostResponseMapper2 extends NullSafeConverter2<AuthStatus, HostResponse> {
    @Override
    public HostResponse convertNonNull(AuthStatus status) {
        int ordinal = status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return HostResponse.ONLINE_APPROVE;
            }
            if (ordinal != 2) {
                return null;
            }
        }
        return HostResponse.ONLINE_DENIAL;
    }
}
