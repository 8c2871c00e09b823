/*
 * Supplies a ResourceRegistry through getHandler.
 */
package ixrarex.payment;

public interface ScreenProvider {
    ResourceRegistry getHandler();
}
