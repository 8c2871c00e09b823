package ixrarex.payment;

import T_T.ixrarex.T_T.o7;
import T_T.ixrarex.T_T.r6;

/**
 * Holds an owner with start and end indices. Their order is not checked here.
 */
public final class IndexRange implements r6 {

    public final o7 owner;
    public final int startIndex;
    public final int endIndex;

    public IndexRange(o7 owner, int startIndex, int endIndex) {
        this.owner    = owner;
        this.startIndex = startIndex;
        this.endIndex  = endIndex;
    }
}
