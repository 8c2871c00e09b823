/*
 * PollSource that a consumer can ask, through requestFusion, to switch into a fusion mode.
 */
package ixrarex.payment;

public interface FusibleObservable<T> extends PollSource<T> {

    int requestFusion(int mode);
}
