/*
 * Mutable pair of pix and rid strings, both null until set.
 */
package ixrarex.payment;

public class TerminalAidInfo {
    public String pix;

    public String rid;
}
