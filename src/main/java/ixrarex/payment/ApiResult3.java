/*
 * Generic result wrapper built from an ApiResult response and a Throwable, either of which may be
 * null.
 */
package ixrarex.payment;

import javax.annotation.Nullable;

public final class ApiResult3<T> {
    public ApiResult3(@Nullable ApiResult<T> response, @Nullable Throwable error) {

    }
}
