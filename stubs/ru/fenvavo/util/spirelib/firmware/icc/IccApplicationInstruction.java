// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): builds the contact (ICC) applications file for upload.
package ru.fenvavo.util.spirelib.firmware.icc;

import ru.fenvavo.util.spirelib.firmware.InstructionFile;
import ru.fenvavo.util.spirelib.firmware.data.icc.IccApplicationDto;
import ru.fenvavo.util.spirelib.firmware.data.icc.IccApplicationIdentifier;

public class IccApplicationInstruction {
    /** A null dto (no contact applications) gives an empty file. */
    public byte[] create(IccApplicationDto dto) {
        InstructionFile file = new InstructionFile();
        int i = 0;
        if (dto != null) {
            for (IccApplicationIdentifier id : dto.list) {
                String p = "app" + i++ + ".";
                file.line(p + "rid", id.rid).line(p + "index", id.index);
            }
        }
        return file.line("count", i).toBytes();
    }
}
