package ixrarex.payment;

/**
 * Extra values an operation's answer may carry beside its main fields; either may be null.
 */
public class AdditionalInfo {
    public String primaryValue;
    public String secondaryValue;
}
