package ixrarex.payment;

public interface Provider4 {

    Lifecycle3 provide();
}
