/*
 * Holds three boxed integers set by the constructor, plus a text field that starts as null.
 */
package ixrarex.payment;

public class TripleValue extends Placeholder7 {
    public String text = null;
    public Integer first;
    public Integer second;
    public Integer third;


    public TripleValue(int i, int i1, int i2) {
        first = i;
        second = i1;
        third = i2;
    }

}
