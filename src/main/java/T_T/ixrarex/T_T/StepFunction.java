package T_T.ixrarex.T_T;

/**
 * A function from one value to another (a stream's mapping step).
 */
public interface StepFunction {
    Object apply(Object value);
}
