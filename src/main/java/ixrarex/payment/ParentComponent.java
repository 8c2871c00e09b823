package ixrarex.payment;

/**
 * The component that owns a {@link ComponentBindings}.
 */
public interface ParentComponent {
}
