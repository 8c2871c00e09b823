/*
 * Maps a MerchantBrandRecord to a PaymentMapper.build result, filling its display fields from a
 * defaults record in overrides when the record asks for it. The id and code always come from the
 * record itself, while description, logo, icon, title and color may come from the defaults.
 */
package ixrarex.payment;

import java.util.Map;
import java.util.Objects;

public final class RecordMerger implements Mapper {
    public final PaymentMapper mapper;
    public final Map overrides;

    @Override
    public final Object map(Object obj) {
        PaymentMapper paymentMapper = this.mapper;
        Map map = this.overrides;
        // An input that isn't a MerchantBrandRecord throws ClassCastException here.
        MerchantBrandRecord merchantRecord = (MerchantBrandRecord) obj;
        Integer id;
        String code;
        String description;
        String logo;
        String icon;
        String title;
        String color;
        Objects.requireNonNull(paymentMapper);
        // Defaults are used only when useDefaults is Boolean TRUE and overrides is non-null with a
        // key equal to the record's id. With useDefaults TRUE but no entry for id 7, the record is
        // copied as is.
        if (merchantRecord.getUseDefaults() == null || !merchantRecord.getUseDefaults().booleanValue() || map == null || !map.containsKey(merchantRecord.getId())) {
            id = merchantRecord.getId();
            code = merchantRecord.getCode();
            description = merchantRecord.getDescription();
            logo = merchantRecord.getLogo();
            icon = merchantRecord.getIcon();
            title = merchantRecord.getTitle();
            color = merchantRecord.getColor();
        } else {
            // Missing values are taken from the record registered under the same id
            MerchantBrandRecord defaults = (MerchantBrandRecord) map.get(merchantRecord.getId());
            id = merchantRecord.getId();
            code = merchantRecord.getCode();
            // Each field hands DialogUtils.firstNonNullC the record's value first and the
            // default's value second.
            description = DialogUtils.firstNonNullC(new String[]{merchantRecord.getDescription(), defaults.getDescription()});
            logo = DialogUtils.firstNonNullC(new String[]{merchantRecord.getLogo(), defaults.getLogo()});
            icon = DialogUtils.firstNonNullC(new String[]{merchantRecord.getIcon(), defaults.getIcon()});
            title = DialogUtils.firstNonNullC(new String[]{merchantRecord.getTitle(), defaults.getTitle()});
            color = DialogUtils.firstNonNullC(new String[]{merchantRecord.getColor(), defaults.getColor()});
        }
        return paymentMapper.build(id, code, null, description, logo, icon, title, color);
    }

    public RecordMerger(PaymentMapper paymentMapper, Map map) {
        this.mapper = paymentMapper;
        this.overrides = map;
    }
}
