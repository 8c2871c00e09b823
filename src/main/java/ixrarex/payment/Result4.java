/*
 * An outcome value made of an ok flag, an optional message and an optional cause. OK is one shared
 * success instance with both fields null, and failure builds an unsuccessful result with a message
 * and no cause. @CheckReturnValue lets static analysis flag calls whose result is ignored.
 */
package ixrarex.payment;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

@CheckReturnValue
public class Result4 {
    public final boolean ok;
    public final String message;
    public final Throwable cause;

    public static final Result4 OK = new Result4(true, null, null);

    public Result4(boolean ok, @Nullable String message, @Nullable Throwable cause) {
        this.ok = ok;
        this.message = message;
        this.cause = cause;
    }

    public static Result4 failure(String detailed) {
        return new Result4(false, detailed, null);
    }

    @Nullable
    public String getMessage() {
        return message;
    }
}
