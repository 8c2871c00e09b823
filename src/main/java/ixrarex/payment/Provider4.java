package ixrarex.payment;

public interface Provider4 {

    Lifecycle3 provide();

    /** The first of the two when it is there, else the second. */
    static <T> T select(T first, T second) {
        return first != null ? first : second;
    }
}
