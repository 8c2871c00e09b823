package T_T.ixrarex.T_T;

/**
 * The text a range of indices was found in; it declares nothing itself.
 */
public interface RangeOwner {
}
