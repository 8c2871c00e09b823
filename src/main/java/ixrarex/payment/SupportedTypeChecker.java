/*
 * Accepts exactly 1 and 2: the nested conditional maps them to RADS and PROVISIONING, and anything
 * else to null.
 */
package ixrarex.payment;

public final class SupportedTypeChecker implements IntPredicate {
    public static final IntPredicate INSTANCE = new SupportedTypeChecker();

    @Override
    public final boolean test(int value) {
        return (value != 1 ? value != 2 ? null : ProtocolConfig.ProtocolType.PROVISIONING : ProtocolConfig.ProtocolType.RADS) != null;
    }
}
