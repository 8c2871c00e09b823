package ixrarex.payment;

public interface Provider4 {

    ProvidedItem provide();
}
