/*
 * Turns an EmptyState into default RequestParams; the input is only null-checked.
 */
package ixrarex.payment;

import java.util.Objects;

public class RequestConverter extends NullSafeConverter {

    @Override
    public Object convert(Object data) {
        Objects.requireNonNull((EmptyState) data);
        return new RequestParams(new RequestParams.Builder());
    }
}
