/*
 * Consumer that casts each value to ErrorData and passes it to the handler given at construction.
 */
package ixrarex.payment;

public final class ResultConsumer5 implements Consumer2 {

    public final ErrorDataHandler target;

    @Override
    public final void accept(Object value) {
        this.target.handle((ErrorData)value);
    }

    public ResultConsumer5(ErrorDataHandler target) {
        this.target = target;
    }
}
