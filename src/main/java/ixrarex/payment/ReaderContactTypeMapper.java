package ixrarex.payment;

import com.example.dmitry.roamlib.enums.TypeReaderContactRoam;

/**
 * The card interface the Roam reader is asked to use: contact or contactless as the reader state
 * says, both while it is not known yet.
 */
public class ReaderContactTypeMapper {

    public TypeReaderContactRoam toReaderContactType(ReaderState state) {
        if (state == ReaderState.CONTACT) {
            return TypeReaderContactRoam.CONTACT;
        }
        if (state == ReaderState.CONTACT_LESS) {
            return TypeReaderContactRoam.CONTACTLESS;
        }
        return TypeReaderContactRoam.CONTACT_AND_CONTACTLESS;
    }
}
