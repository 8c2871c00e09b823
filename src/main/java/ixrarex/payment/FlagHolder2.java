package ixrarex.payment;

//Holder for preserving state
public class FlagHolder2 {
    /**
     * Public and mutable, with no synchronization. It starts false.
     */
    public boolean flag = false;
}
