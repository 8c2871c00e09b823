/*
 * An image content block with width, height and raw bytes, reported as ContentKind.IMAGE.
 */
package ixrarex.payment;

public class ImageBlock extends ResultSource4 {
    public int width;
    public int height;
    public byte[] data;

    @Override
    public final ContentKind getSource() {
        return ContentKind.IMAGE;
    }
}
