// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): the contact (ICC) applications file.
package ru.fenvavo.util.spirelib.firmware.data.icc;

import java.util.ArrayList;
import java.util.List;

public class IccApplicationDto {
    public final List<IccApplicationIdentifier> list;

    IccApplicationDto(List<IccApplicationIdentifier> list) {
        this.list = list;
    }

    public static class Builder {
        private List<IccApplicationIdentifier> list = new ArrayList<>();

        public Builder list(List<IccApplicationIdentifier> list) { this.list = list; return this; }

        public IccApplicationDto build() {
            return new IccApplicationDto(list);
        }
    }
}
