// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): one contact (ICC) application entry: RID and index.
package ru.fenvavo.util.spirelib.firmware.data.icc;

public class IccApplicationIdentifier {
    public final String rid;
    public final String index;

    IccApplicationIdentifier(String rid, String index) {
        this.rid = rid;
        this.index = index;
    }

    public static class Builder {
        private String rid;
        private String index;

        public Builder rid(String rid) { this.rid = rid; return this; }
        public Builder index(String index) { this.index = index; return this; }

        public IccApplicationIdentifier build() {
            return new IccApplicationIdentifier(rid, index);
        }
    }
}
