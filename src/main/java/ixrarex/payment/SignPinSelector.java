/*
 * Sets cvmType to SIGN when the holder's name is null or sixteen zeros, and to PIN for any other
 * name.
 */
package ixrarex.payment;

public class SignPinSelector extends SignModeBase {
    @Override
    public void parse(TokenHolder2 holder) {
        String name = holder.name;
        this.cvmType = CvmType.SIGN;
        if (name != null && !name.equals("0000000000000000")) {
            this.cvmType = CvmType.PIN;
        }
    }
}
