/*
 * Three install modes; their ordinals follow this order.
 */
package ixrarex.payment;

public enum InstallMode {
    ROOT,
    SIDE_INSTALLER,
    FRAMEWORKS;

    private InstallMode() {
    }
}
