/*
 * Turns an image block into a pinpad display image template, built from the block's data, with
 * width and height passed as the x and y offsets.
 */
package ixrarex.payment;

import ru.fenvavo.aisino_a90lib.convert.Converter;
import ru.fenvavo.aisino_common.data.template.ImagePinpadDisplayTemplate;

public class PinpadTemplateConverter implements Converter<ImageBlock, ImagePinpadDisplayTemplate> {

    @Override
    public ImagePinpadDisplayTemplate convert(ImageBlock source) {
        return new ImagePinpadDisplayTemplate.Builder(source.data)
                .offsetX(source.width)
                .offsetY(source.height)
                .build();
    }
}
