/*
 * Translates a RootCheckMethod into the matching InstallMode by ordinal, so reordering
 * RootCheckMethod's constants changes the result.
 */
package ixrarex.payment;

import java.util.Objects;

public final class SecurityCheckMapper implements Mapper {
    public final CardsMapper source;

    public SecurityCheckMapper(CardsMapper securityChecker) {
        this.source = securityChecker;
    }

    @Override
    public final Object map(Object obj) {
        CardsMapper checker = this.source;
        RootCheckMethod checkMethod = (RootCheckMethod) obj;
        // Throws NullPointerException when no CardsMapper was supplied, even for valid input.
        Objects.requireNonNull(checker);
        // Ordinal 0 gives ROOT, 1 gives SIDE_INSTALLER and 2 gives FRAMEWORKS; any later constant
        // throws IllegalArgumentException.
        int ordinal = checkMethod.ordinal();
        if (ordinal == 0) {
            return InstallMode.ROOT;
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                return InstallMode.FRAMEWORKS;
            }
            throw new IllegalArgumentException("Unknown SecurityConstraintCheck type!");
        }
        return InstallMode.SIDE_INSTALLER;
    }
}
