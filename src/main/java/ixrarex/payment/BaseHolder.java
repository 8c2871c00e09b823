/*
 * Base for holders that keep one CroppedLumaSource, fixed at construction.
 */
package ixrarex.payment;

public abstract class BaseHolder {
    public final CroppedLumaSource handle;

    public BaseHolder(CroppedLumaSource handle) {
       this.handle = handle;
    }
}
