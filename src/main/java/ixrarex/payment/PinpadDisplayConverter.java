package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.aisino_a90lib.convert.Converter;
import ru.fenvavo.aisino_common.data.template.PinpadDisplayTemplate;

/**
 * Turns the PIN pad screen's blocks into the reader library's display templates, in order. Only
 * image blocks have a template there; text blocks are left out. A null list gives an empty one.
 */
public class PinpadDisplayConverter implements Converter<List<ResultSource4>, List<PinpadDisplayTemplate>> {

    @Override
    public List<PinpadDisplayTemplate> convert(List<ResultSource4> sources) {
        List<PinpadDisplayTemplate> templates = new ArrayList<>();
        if (sources == null) {
            return templates;
        }
        PinpadTemplateConverter imageConverter = new PinpadTemplateConverter();
        for (ResultSource4 source : sources) {
            if (source != null && source.getSource() == ContentKind.IMAGE) {
                templates.add(imageConverter.convert((ImageBlock) source));
            }
        }
        return templates;
    }
}
