package ixrarex.payment;

import java.io.Serializable;

/**
 * A contactless limit record in the numbers the Amex kernel's application list takes
 * (AmexKernel.addAid): the CVM required limit, the reader's contactless floor limit and the
 * terminal floor limit, as amounts. ContactlessLimit fills it through LimitRecord; read through
 * this type, floorLimit is the contactless floor limit's amount, not its text.
 */
public abstract class LimitSet implements Serializable {

    public final long cvmLimit;
    public final long floorLimit;
    public final long terminalFloorLimit;

    protected LimitSet(long cvmLimit, long floorLimit, long terminalFloorLimit) {
        this.cvmLimit = cvmLimit;
        this.floorLimit = floorLimit;
        this.terminalFloorLimit = terminalFloorLimit;
    }
}
