package ixrarex.payment;

/**
 * One option of a radio button group or spinner: its title and its style.
 */
public class EmptyHolder5 {
    public String title;
    public int style;
}
