package ixrarex.payment;

/**
 * Turns any throwable into one that can be thrown without a throws clause.
 */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    /** Errors are thrown as they are, runtime exceptions returned as they are, others wrapped. */
    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
