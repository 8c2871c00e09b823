package T_T.ixrarex.T_T;

/**
 * The owner of a view animation whose end hands the view to a ViewCallback
 * (AnimationEndListener4); it declares nothing itself.
 */
public interface AnimationOwner {
}
