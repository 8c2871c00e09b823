// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): builds the CA public keys file for upload.
package ru.fenvavo.util.spirelib.firmware.cakeys;

import ru.fenvavo.util.spirelib.firmware.InstructionFile;
import ru.fenvavo.util.spirelib.firmware.data.cakeys.CakeysDto;

public class CakeysInstruction {
    public byte[] create(CakeysDto dto) {
        InstructionFile file = new InstructionFile();
        int i = 0;
        for (CakeysDto.Cakey key : dto.keys) {
            String p = "key" + i++ + ".";
            file.line(p + "rid", key.rid).line(p + "index", key.index)
                    .line(p + "modulus", key.modulus).line(p + "exponent", key.exponent);
        }
        return file.line("count", i).toBytes();
    }
}
