/*
 * An immutable Range that holds an owner plus a start and end index; the constructor stores them
 * without checking their order.
 */
package ixrarex.payment;

import T_T.ixrarex.T_T.Range;
import T_T.ixrarex.T_T.RangeOwner;

public final class IndexRange implements Range {

    public final RangeOwner owner;
    public final int startIndex;
    public final int endIndex;

    public IndexRange(RangeOwner owner, int startIndex, int endIndex) {
        this.owner    = owner;
        this.startIndex = startIndex;
        this.endIndex  = endIndex;
    }
}
