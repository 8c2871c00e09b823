/*
 * Holds one ComponentValue in a final field set by the constructor.
 */
package ixrarex.payment;

public final class ComponentHolder2 {
    public final ComponentValue component;

    public ComponentHolder2(ComponentValue component) {
        this.component = component;
    }
}
