/*
 * Converts an ApduResponse into a TransferOperation built with this converter's code and final
 * flag, mapping the DTO enums, the amount and the payment requisites onto builder fields. A null
 * response gives null. Every other path builds a TransferOperation, with empty Requisites when the
 * response carries none.
 */
package ixrarex.payment;

public class TransactionConverter5 implements Converter3<ApduResponse, TransferOperation> {
    public final int code;
    public final boolean isFinal;

    public TransactionConverter5(int code, boolean isFinal) {
        this.code = code;
        this.isFinal = isFinal;
    }

    @Override
    public TransferOperation convert(ApduResponse apduResponse) {
        TransferType transferType;
        CorrectionKind initiationType;
        if (apduResponse == null) {
            return null;
        }
        TransferOperation.Builder builder = new TransferOperation.Builder(this.code, this.isFinal);
        TransferTypeDto transferTypeDto = apduResponse.transferType;
        if (transferTypeDto == null) {
            transferType = null;
        } else {
            // Only ordinal 1 maps to WITHDRAWAL; every other constant becomes INCOMING, and a
            // missing type stays null.
            transferType = transferTypeDto.ordinal() != 1 ? TransferType.INCOMING : TransferType.WITHDRAWAL;
        }
        builder.transferType = transferType;
        InitiationTypeDto initiationTypeDto = apduResponse.initiationType;
        if (initiationTypeDto == null) {
            initiationType = null;
        } else {
            // In the same way, ordinal 1 gives PRESCRIBED and any other constant gives
            // INDEPENDENTLY.
            initiationType = initiationTypeDto.ordinal() != 1 ? CorrectionKind.INDEPENDENTLY : CorrectionKind.PRESCRIBED;
        }
        builder.initiationType = initiationType;
        builder.operationId = apduResponse.operationId;
        builder.status = apduResponse.status;
        // The response must carry an amount, because it is read without a null check and a missing
        // one throws NullPointerException here. The numeric currency code is converted through
        // CurrencyCode2.fromNumericCode.
        MoneyDto amountDto = apduResponse.amount;
        AmountValue.Builder moneyBuilder = new AmountValue.Builder();
        moneyBuilder.amount = amountDto.value;
        moneyBuilder.currency = CurrencyCode2.fromNumericCode(amountDto.currencyCode);
        builder.amount = new AmountValue(moneyBuilder, null);
        builder.date = apduResponse.date;
        String comment = apduResponse.comment;
        // An empty comment is treated like a missing one and leaves the builder's comment unset.
        if (comment != null && !comment.equals("")) {
            builder.comment = comment;
        }
        builder.description = apduResponse.description;
        RequisitesDto requisitesDto = apduResponse.requisites;
        Requisites.Builder requisitesBuilder = new Requisites.Builder();
        // With no requisites, the builder still gets a Requisites built from an empty builder, and
        // externalId is copied just as on the main path.
        if (requisitesDto == null) {
            Requisites emptyRequisites = new Requisites(requisitesBuilder, null);
            builder.requisites = emptyRequisites;
            builder.externalId = apduResponse.externalId;
            return new TransferOperation(builder, null);
        }
        // Only the fields read from the DTO are copied. The payer's KPP, account, bank BIC and
        // bank name, the document number and date, the tax period and basis, the payer status and
        // the payment type are all set to null.
        requisitesBuilder.payerInn = requisitesDto.payerInn;
        requisitesBuilder.payerAddress = requisitesDto.payerAddress;
        requisitesBuilder.recipientInn = requisitesDto.recipientInn;
        requisitesBuilder.kbk = requisitesDto.kbk;
        requisitesBuilder.payerKpp = null;
        requisitesBuilder.payerAccount = null;
        requisitesBuilder.bankName = requisitesDto.bankName;
        requisitesBuilder.bankBic = requisitesDto.bankBic;
        requisitesBuilder.recipientAccount = requisitesDto.recipientAccount;
        requisitesBuilder.documentDate = null;
        requisitesBuilder.recipientName = requisitesDto.recipientName;
        requisitesBuilder.correspondentAccount = requisitesDto.correspondentAccount;
        requisitesBuilder.documentNumber = null;
        requisitesBuilder.taxPeriod = null;
        requisitesBuilder.payerBankBic = null;
        requisitesBuilder.paymentPurpose = requisitesDto.paymentPurpose;
        requisitesBuilder.payerBankName = null;
        requisitesBuilder.taxPaymentBasis = null;
        requisitesBuilder.recipientKpp = requisitesDto.recipientKpp;
        requisitesBuilder.payerStatus = null;
        requisitesBuilder.uin = requisitesDto.uin;
        requisitesBuilder.paymentType = null;
        requisitesBuilder.oktmo = requisitesDto.oktmo;
        requisitesBuilder.payerName = requisitesDto.payerName;
        Requisites requisites = new Requisites(requisitesBuilder, null);
        builder.requisites = requisites;
        builder.externalId = apduResponse.externalId;
        return new TransferOperation(builder, null);
    }
}
