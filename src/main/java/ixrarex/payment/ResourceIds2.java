/*
 * Holds a fixed array of eighteen consecutive integer resource ids.
 */
package ixrarex.payment;

public final class ResourceIds2 {
    public static final int[] ids = {2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985,
            2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994,
            2130968995, 2130968996};
}
