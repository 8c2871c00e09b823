package ixrarex.payment;

import ru.fenvavo.util.spirelib.firmware.data.cakeys.CakeysDto;
import ru.fenvavo.util.spirelib.firmware.data.contactless.ContactLessArrayDto;
import ru.fenvavo.util.spirelib.firmware.data.icc.IccApplicationDto;

/**
 * The configuration a Spire reader's files are written from: its contact applications, its CA
 * keys and its contactless settings.
 */
public class OperationDetails {
    public IccApplicationDto iccApplications;
    public CakeysDto caKeys;
    public ContactLessArrayDto contactless;
}
