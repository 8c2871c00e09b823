package ixrarex.payment;

import java.lang.reflect.Method;

/**
 * The hidden View methods that map a matrix between a view's and the window's coordinates
 * (transformMatrixToGlobal, transformMatrixToLocal), looked up by reflection once; the fetched
 * flags are set even when a lookup fails.
 */
public final class MatrixTransformMethods {
    public static Method transformToGlobalMethod;
    public static boolean transformToGlobalFetched;
    public static Method transformToLocalMethod;
    public static boolean transformToLocalFetched;

    private MatrixTransformMethods() {
    }
}
