// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): writes a reader configuration file, one "name=value" line per setting (UTF-8).
package ru.fenvavo.util.spirelib.firmware;

import java.nio.charset.Charset;

public final class InstructionFile {
    private final StringBuilder text = new StringBuilder();

    public InstructionFile line(String name, Object value) {
        text.append(name).append('=').append(value == null ? "" : value).append('\n');
        return this;
    }

    public byte[] toBytes() {
        return text.toString().getBytes(Charset.forName("UTF-8"));
    }
}
