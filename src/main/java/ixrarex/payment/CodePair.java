/*
 * Holds two final strings; the no-argument constructor sets them to "6" and "4".
 */
package ixrarex.payment;

public class CodePair {
    public CodePair() {
        this.first = "6";
        this.second ="4";
    }
    public CodePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
    public final String first;
    public final String second;
}
