// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): an image on the PIN pad screen.
package ru.fenvavo.aisino_common.data.template;

public class ImagePinpadDisplayTemplate extends PinpadDisplayTemplate {
    public final byte[] image;

    ImagePinpadDisplayTemplate(byte[] image, int offsetX, int offsetY) {
        super(offsetX, offsetY);
        this.image = image;
    }

    public static class Builder {
        private final byte[] image;
        private int offsetX;
        private int offsetY;

        public Builder(byte[] image) {
            this.image = image;
        }

        public Builder offsetX(int v) { offsetX = v; return this; }
        public Builder offsetY(int v) { offsetY = v; return this; }

        public ImagePinpadDisplayTemplate build() {
            return new ImagePinpadDisplayTemplate(image, offsetX, offsetY);
        }
    }
}
