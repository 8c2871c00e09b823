/*
 * Screen layout whose size and duration are fixed at construction; its three text lines are set
 * afterwards and are null until then.
 */
package ixrarex.payment;

public class DisplayLayout{
    public final int width;
    public final int height;
    public final  Integer duration;
    public String primaryText;
    public String secondaryText;
    public  String footerText;


    public DisplayLayout(int width, int height, int duration) {
        this.width = width;
        this.height = height;
        this.duration = duration;
    }
}
