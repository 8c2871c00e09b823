package ixrarex.payment;

/**
 * The reader information panel: the reader's images with the panel's texts and icon.
 */
public class InfoPanelModel extends RequestTask2<ReaderImageMapper> {

    public InfoPanelModel(ReaderImageMapper images, ReaderStyle style) {
        super(images, style);
    }
}
