package T_T.ixrarex.T_T;

/**
 * A range of indices found in a text; it declares nothing itself.
 */
public interface Range {
}
