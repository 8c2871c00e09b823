// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the reader's settings given at init.
package ru.fenvavo.aisino_common.data;

import ru.fenvavo.aisino_common.dictionary.DictionaryAisino;

public class Configuration {
    public final DictionaryAisino dictionary;
    /** Allowed PIN lengths; empty means the reader's default (4 to 12). */
    public final int[] pinLengthsArray;
    /** The external PIN pad's name, or null for the built-in one. */
    public final String pinpad;
    public final int pinpadConnectionTimeout;
    public final boolean customOdcvmLimitSupport;
    public final int pinEnterTimeoutMillis;

    Configuration(Builder b) {
        dictionary = b.dictionary;
        pinLengthsArray = b.pinLengthsArray;
        pinpad = b.pinpad;
        pinpadConnectionTimeout = b.pinpadConnectionTimeout;
        customOdcvmLimitSupport = b.customOdcvmLimitSupport;
        pinEnterTimeoutMillis = b.pinEnterTimeoutMillis;
    }

    public static class Builder {
        private DictionaryAisino dictionary = new DictionaryAisino(null);
        private int[] pinLengthsArray = new int[0];
        private String pinpad;
        private int pinpadConnectionTimeout = 10000;
        private boolean customOdcvmLimitSupport;
        private int pinEnterTimeoutMillis = 60000;

        public Builder dictionary(DictionaryAisino v) { if (v != null) dictionary = v; return this; }
        public Builder pinLengthsArray(int[] v) { if (v != null) pinLengthsArray = v; return this; }
        public Builder pinpad(String v) { pinpad = v; return this; }
        public Builder pinpadConnectionTimeout(int v) { pinpadConnectionTimeout = v; return this; }
        public Builder customOdcvmLimitSupport(boolean v) { customOdcvmLimitSupport = v; return this; }
        public Builder pinEnterTimeoutMillis(int v) { pinEnterTimeoutMillis = v; return this; }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
