package ixrarex.payment;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The sequential sort under the parallel merge sort's split size.
 */
public final class ArraySortHelper {
    private ArraySortHelper() {
    }

    /**
     * Sorts a[lo, hi) stably by c. The work area (work from workBase, workLen slots) is the
     * caller's scratch space; this sort does not need it.
     */
    public static <T> void sort(T[] a, int lo, int hi, Comparator<? super T> c, T[] work, int workBase, int workLen) {
        Arrays.sort(a, lo, hi, c);
    }
}
