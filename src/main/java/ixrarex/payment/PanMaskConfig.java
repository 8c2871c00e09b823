/*
 * Holds how many PAN digits stay visible on the left and the right when masking, and renders both
 * as a labelled string.
 */
package ixrarex.payment;

public class PanMaskConfig {
    public final int leftMaskVisible;
    public final int rightMaskVisible;

    public PanMaskConfig(int leftMaskVisible, int rightMaskVisible) {
        this.leftMaskVisible = leftMaskVisible;
        this.rightMaskVisible = rightMaskVisible;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example: left 6 and right 4 print MaskPanConfigurationData{panMaskLeftVisible=6,
        // panMaskRightVisible=4}.
        sb.append("MaskPanConfigurationData").append('{');
        sb.append("panMaskLeftVisible").append('=').append(this.leftMaskVisible).append(", ");
        sb.append("panMaskRightVisible").append('=').append(this.rightMaskVisible);
        sb.append('}');
        return sb.toString();
    }
}
