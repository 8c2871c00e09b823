package ixrarex.payment;

/**
 * The screen that shows the license agreement page.
 */
public interface LicenseView {
}
