// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): the contactless applications file: one entry per AID.
package ru.fenvavo.util.spirelib.firmware.data.contactless;

import java.util.ArrayList;
import java.util.List;

public class ContactLessArrayDto {
    public static class Entry {
        public final String aid;
        public final ContactlessIdPaymentSystem paymentSystem;
        public final KernelConfiguration configuration;
        public final List<DynamicLimit> limits;

        public Entry(String aid, ContactlessIdPaymentSystem paymentSystem, KernelConfiguration configuration, List<DynamicLimit> limits) {
            this.aid = aid;
            this.paymentSystem = paymentSystem;
            this.configuration = configuration;
            this.limits = limits == null ? new ArrayList<DynamicLimit>() : limits;
        }
    }

    public final List<Entry> entries;

    public ContactLessArrayDto(List<Entry> entries) {
        this.entries = entries;
    }
}
