package ixrarex.payment;

/**
 * Four independent flags. All of them start false.
 */
public class FlagSet {
    public boolean flagA = false;
    public boolean flagB = false;
    public boolean flagC = false;
    public boolean flagD = false;
}
