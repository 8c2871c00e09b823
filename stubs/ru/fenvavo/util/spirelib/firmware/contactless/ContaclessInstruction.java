// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): builds the contactless applications file for upload.
package ru.fenvavo.util.spirelib.firmware.contactless;

import java.util.Map;

import ru.fenvavo.util.spirelib.firmware.InstructionFile;
import ru.fenvavo.util.spirelib.firmware.data.contactless.ContactLessArrayDto;
import ru.fenvavo.util.spirelib.firmware.data.contactless.DynamicLimit;

public class ContaclessInstruction {
    public byte[] create(ContactLessArrayDto dto) {
        InstructionFile file = new InstructionFile();
        int i = 0;
        for (ContactLessArrayDto.Entry entry : dto.entries) {
            String p = "app" + i++ + ".";
            file.line(p + "aid", entry.aid).line(p + "paymentSystem", entry.paymentSystem);
            if (entry.configuration != null) {
                for (Map.Entry<String, Object> v : entry.configuration.values.entrySet()) {
                    file.line(p + v.getKey(), v.getValue());
                }
            }
            int l = 0;
            for (DynamicLimit limit : entry.limits) {
                String q = p + "limit" + l++ + ".";
                file.line(q + "programId", limit.programId)
                        .line(q + "transactionLimit", limit.transactionLimit)
                        .line(q + "cvmRequiredLimit", limit.cvmRequiredLimit)
                        .line(q + "floorLimit", limit.floorLimit)
                        .line(q + "checks", (limit.performZeroAmountCheck ? "Z" : "") + (limit.performTransactionLimitCheck ? "T" : "")
                                + (limit.performCvmRequiredLimitCheck ? "C" : "") + (limit.performFloorLimitCheck ? "F" : ""));
            }
        }
        return file.line("count", i).toBytes();
    }
}
