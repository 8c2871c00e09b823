/*
 * Holds a ResultListener4 and a FailureListener in final fields that the constructor sets once.
 */
package ixrarex.payment;

public class ServicePair {
    public final ResultListener4 first;
    public final FailureListener second;

    public ServicePair(ResultListener4 first, FailureListener second) {
        this.first = first;
        this.second = second;
    }
}
