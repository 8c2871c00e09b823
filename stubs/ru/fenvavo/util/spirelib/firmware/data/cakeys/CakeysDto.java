// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): the CA public keys file.
package ru.fenvavo.util.spirelib.firmware.data.cakeys;

import java.util.List;

public class CakeysDto {
    public static class Cakey {
        public final String rid;
        public final String index;
        public final String modulus;
        public final String exponent;

        public Cakey(String rid, String index, String modulus, String exponent) {
            this.rid = rid;
            this.index = index;
            this.modulus = modulus;
            this.exponent = exponent;
        }
    }

    public final List<Cakey> keys;

    public CakeysDto(List<Cakey> keys) {
        this.keys = keys;
    }
}
