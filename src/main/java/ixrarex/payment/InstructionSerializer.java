package ixrarex.payment;

import ru.fenvavo.util.spirelib.firmware.cakeys.CakeysInstruction;
import ru.fenvavo.util.spirelib.firmware.contactless.ContaclessInstruction;
import ru.fenvavo.util.spirelib.firmware.icc.IccApplicationInstruction;

/**
 * A Spire reader's configuration file of the given kind, written from the configuration; kinds
 * that are uploaded as they are (firmware, boot, master and the rest) have no instruction file and
 * give an empty one.
 */
public class InstructionSerializer {
    public byte[] serialize(OperationDetails details, FileType fileType) {
        switch (fileType) {
            case ICCAPP_CONFIG:
                return new IccApplicationInstruction().create(details.iccApplications);
            case CAKEYS_CONFIG:
                return new CakeysInstruction().create(details.caKeys);
            case CONTACTLESS_CONFIG:
                return new ContaclessInstruction().create(details.contactless);
            default:
                return new byte[0];
        }
    }
}
