// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): a user-interface request (EMV Book A UIRD).
package com.mastercard.terminalsdk.objects;

public class UserInterfaceData {
    public enum UIRDStatus {
        READY_TO_READ,
        PROCESSING,
        CARD_READ_SUCCESSFULLY,
        PROCESSING_ERROR
    }

    public enum UIRDMessageID {
        PRESENT_CARD,
        PROCESSING,
        CARD_READ_OK,
        SEE_PHONE,
        PRESENT_CARD_AGAIN,
        APPROVED,
        NOT_AUTHORISED,
        AUTHORISING_PLEASE_WAIT,
        ERROR_PROCESSING
    }

    public final UIRDMessageID messageIdentifier;
    public final UIRDStatus status;

    public UserInterfaceData(UIRDMessageID messageIdentifier, UIRDStatus status) {
        this.messageIdentifier = messageIdentifier;
        this.status = status;
    }

    public UIRDMessageID getMessageIdentifier() {
        return messageIdentifier;
    }

    public UIRDStatus getStatus() {
        return status;
    }
}
