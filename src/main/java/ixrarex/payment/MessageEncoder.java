/*
 * Serializes a request into the bytes of one firmware instruction, chosen by the ordinal of the
 * file type. Ordinal 1 builds an ICC application instruction from the secondary items. Ordinal 2
 * builds a CA keys instruction from the validators. Ordinal 3 builds a contactless instruction
 * from the primary items, options and label.
 */
package ixrarex.payment;

import ru.fenvavo.util.spirelib.firmware.cakeys.CakeysInstruction;
import ru.fenvavo.util.spirelib.firmware.contactless.ContaclessInstruction;
import ru.fenvavo.util.spirelib.firmware.data.cakeys.CakeysDto;
import ru.fenvavo.util.spirelib.firmware.data.contactless.ContactLessArrayDto;
import ru.fenvavo.util.spirelib.firmware.data.icc.IccApplicationDto;
import ru.fenvavo.util.spirelib.firmware.icc.IccApplicationInstruction;

public class MessageEncoder {

    public byte[] serialize(RequestMessage request, FileType fileType) {
        int ordinal = fileType.ordinal();
        if (ordinal == 1) {
            IccApplicationDto iccApplicationDto = DialogUtils.buildIccApplicationDto(request.secondaryItems);
            return new IccApplicationInstruction().create(iccApplicationDto);
        } else if (ordinal == 2) {
            CakeysDtoMapper cakeysDtoMapper = new CakeysDtoMapper();
            CakeysDto cakeysDto = cakeysDtoMapper.map(request.validators);
            CakeysInstruction cakeysInstruction = new CakeysInstruction();
            return cakeysInstruction.create(cakeysDto);
        } else if (ordinal != 3) {
            return null;
        }
        ContactlessDtoMapper contactlessDtoMapper = new ContactlessDtoMapper();
        ContactLessArrayDto contactLessArrayDto = contactlessDtoMapper.map(request.primaryItems, request.options, request.label);
        ContaclessInstruction contaclessInstruction = new ContaclessInstruction();
        return contaclessInstruction.create(contactLessArrayDto);
    }
}
