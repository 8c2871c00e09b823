/*
 * Builds one printable slip from the JSON template in the app's assets and the data of one
 * transaction. buildSlip parses slip_template.json with the Gson held by a new SlipContext, takes
 * the first template section whose condition the context filter accepts, and walks that section's
 * elements in template order. For each element, a series of switches on the element-type ordinal
 * each produce at most one candidate symbology from the session, formatter, role or status in the
 * SlipContext. The first non-null candidate, or a list of pair fields for dynamic details, is
 * appended, and the collected items are wrapped in PaymentDetails tagged with the slip type.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Its only state is two final fields that buildSlip reads but never changes; every call builds its
 * own SlipContext, so no data is carried from one slip to the next.
 */
public final class SlipBuilder {

    /**
     * Supplies the cashier name for each slip and is handed to every SlipContext.
     */
    public final SlipSettings settings;
    public final PaymentMethod resources;

    public SlipBuilder(SlipSettings settings, PaymentMethod resources) {
        this.settings = settings;
        this.resources = resources;
    }

    /**
     * Returns null when the template asset cannot be read or is empty, when no section condition
     * matches, or when no element yields an item. An IllegalArgumentException escapes for a status
     * ordinal above 1 at the status element, or a role ordinal above 2 at the verification-text
     * element. hashCode is only passed on to SlipContext.
     */
    public final PaymentDetails buildSlip(TransactionData5 detail, ApprovalStatus status,
                                          OperatorRole role, String slipType, int hashCode) {
        // Read once per slip and carried in the context for the cashier element.
        String cashier = settings.getCashierName();
        CardOperationType operationType = detail.transactionType;
        // All later lookups go through this context: session data, formatter, filter, amount
        // factory, role and status.
        SlipContext slipContext = new SlipContext(settings, detail, role, status, cashier, operationType, hashCode);
        ContextHolder holder = slipContext.holder;
        String templateJson;
        try {
            // A read failure is logged and treated like a missing template, so the method returns
            // null instead of throwing.
            templateJson = DialogUtils.readAllText(holder.context.getAssets().open("slip_template.json"));
        } catch (IOException e) {
            AppLogger.logError(e);
            templateJson = null;
        }
        // Gson parses only non-empty text; an empty asset gives a null template and the null
        // return below.
        SlipTemplate template = (templateJson != null && !templateJson.isEmpty()
                ? slipContext.settingsReader.gson.fromJson(templateJson, SlipTemplate.class)
                : null);
        if (template == null) {
            return null;
        }
        // The first matching section wins, so the order of sections in the JSON sets their
        // priority and later matches are ignored.
        SlipTemplate.Section section = null;
        for (SlipTemplate.Section templateSection : template.getSections()) {
            if (slipContext.filter.matches(templateSection.getCondition())) {
                section = templateSection;
                break;
            }
        }

        // With no matching section there is nothing to print for this combination of role, status
        // and transaction.
        if (section == null) {
            return null;
        }

        // Items are collected in the order of the section's elements, which becomes the printed
        // order.
        List<BaseSymbology> receiptItems = new ArrayList<>();
        for (ReceiptElement receiptType : section.getElements()) {
            // Every element type is rendered by at most one of the groups below.
            BaseSymbology pairField = null;
            String value;
            // This group fills merchant header lines from the session: firm title, address,
            // merchant id and terminal id.
            switch (receiptType.getElementType().ordinal()) {
                case 2:
                    value = slipContext.session.firmTitle;
                    pairField = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                case 3:
                    // The merchant's additional address is preferred, and the firm address is used
                    // only when the first is null.
                    value = DialogUtils.firstNonNull(new String[]{
                            slipContext.session.merchantAdditionalAddress, slipContext.session.firmAddress});
                    pairField = slipContext.createTextField(value, receiptType.getStringSpan());
                    break;
                case 4:
                    value = slipContext.session.merchantId;
                    pairField = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                case 5:
                    value = slipContext.session.terminalId;
                    pairField = slipContext.createField(value, receiptType.getStringSpan());
                    break;
            }

            // Built from the session for every element and used by the amount formatting in this
            // group.
            AmountHolder amountHolder = slipContext.amountFactory.create(slipContext.session);
            BaseSymbology textField = null;
            switch (receiptType.getElementType().ordinal()) {
                case 6:
                    // The span's own text is the label and the cashier name follows after one
                    // space, e.g. span text "Cashier:" gives "Cashier: " plus the name.
                    value = receiptType.getStringSpan().getText() + " " + slipContext.cashierName;
                    textField = slipContext.createTextField(value, receiptType.getStringSpan());
                    break;
                case 7: {
                    Context context = slipContext.formatter.context;
                    // The transaction type ordinal picks the label resource; ordinal 0 and
                    // ordinals above 6 leave the value null.
                    switch (slipContext.transactionType.ordinal()) {
                        case 1:
                            value = context.getString(R.string.printing_receipt_transaction_type_payment);
                            break;
                        case 2:
                            value = context.getString(R.string.printing_receipt_transaction_type_expense);
                            break;
                        case 3:
                            value = context.getString(R.string.printing_receipt_transaction_type_refund);
                            break;
                        case 4:
                            value = context.getString(R.string.printing_receipt_transaction_type_expense_refund);
                            break;
                        case 5:
                            value = context.getString(R.string.printing_receipt_transaction_type_cancel);
                            break;
                        case 6:
                            value = context.getString(R.string.printing_receipt_transaction_type_reversal_of_last);
                            break;
                        default:
                            value = null;
                            break;
                    }
                    textField = slipContext.createTextField(value, receiptType.getStringSpan());
                    break;
                }
                case 10:
                    // The session's transaction amount is formatted with the holder built just
                    // above.
                    value = slipContext.formatter.formatAmount(slipContext.session.transactionAmount, amountHolder);
                    textField = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                case 11:
                    // The span text and the formatted zero amount are joined with no separator, so
                    // any spacing must already be in the template text.
                    value = receiptType.getStringSpan().getText() + slipContext.formatter.formatAmount(0L, amountHolder);
                    textField = slipContext.createTextField(value, receiptType.getStringSpan());
                    break;
                case 12: {
                    Locale locale = slipContext.formatter.locale;
                    // Uses the device clock at print time, not a transaction time, in the
                    // formatter's locale with the pattern two-digit day, month and year, then
                    // hours, minutes and seconds.
                    value = new SimpleDateFormat("dd.MM.yy.HH:mm:ss", locale).format(new Date());
                    textField = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                }
                case 14:
                    value = slipContext.session.rrn;
                    textField = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                case 22:
                    value = slipContext.session.authorizationCode;
                    textField = slipContext.createField(value, receiptType.getStringSpan());
                    break;
            }

            BaseSymbology item = null;
            switch (receiptType.getElementType().ordinal()) {
                case 0: {
                    // Static text from the template: the span is mapped to a text line, and a
                    // missing span gives a field with null text.
                    PrintSettings span = receiptType.getStringSpan();
                    StringSpanMapper mapper = new StringSpanMapper();
                    TextLineData text = span != null ? mapper.map(span) : null;
                    item = new StringFieldType(text);
                    break;
                }
                case 1: {
                    // The image path comes from the template and is opened from the app's assets.
                    String path = receiptType.getImagePath();
                    Bitmap bitmap;
                    try (InputStream stream = slipContext.formatter.context.getAssets().open(path)) {
                        bitmap = BitmapFactory.decodeStream(stream);
                    } catch (IOException e) {
                        // On failure the path is logged and an ImageContent with a null bitmap is
                        // still created, so the element still produces a non-null item.
                        AppLogger.log(Strings.concat("Can't get image from assets with path: ", path));
                        bitmap = null;
                    }
                    item = new ImageContent(bitmap);
                    break;
                }
            }

            BaseSymbology pairField1 = null;
            switch (receiptType.getElementType().ordinal()) {
                case 8:
                    // The card line is created when either the card number or the payment system
                    // type is present; with both null this element yields nothing.
                    value = DialogUtils.firstNonNull(new String[]{
                            slipContext.session.originalCardNumber});
                    if (value != null || slipContext.session.cardPaymentSystemType != null) {
                        pairField1 = slipContext.createPairField(slipContext.session.cardPaymentSystemType, value,
                                receiptType.getStringSpan());
                    }
                    break;
                case 9:
                    // The cardholder name goes into a text field as it is.
                    value = slipContext.session.cardHolderName;
                    pairField1 = slipContext.createTextField(value, receiptType.getStringSpan());
                    break;
                case 13: {
                    CardMethod entryMethod = slipContext.session.cardMethod;
                    if (entryMethod == null) {
                        value = null;
                    } else {
                        Context context = slipContext.formatter.context;
                        // Entry method ordinal 1 gives contact, 2, 3 and 5 all give contactless, 4
                        // gives magnetic, and any other ordinal gives the unknown label; a null
                        // method leaves the value null.
                        switch (entryMethod.ordinal()) {
                            case 1:
                                value = context.getString(R.string.printing_receipt_card_method_contact);
                                break;
                            case 2:
                            case 3:
                            case 5:
                                value = context.getString(R.string.printing_receipt_card_method_contactless);
                                break;
                            case 4:
                                value = context.getString(R.string.printing_receipt_card_method_magnetic);
                                break;
                            default:
                                value = context.getString(R.string.printing_receipt_card_method_unknown);
                                break;
                        }
                    }
                    pairField1 = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                }
                case 15:
                    // The following cases each copy one card-application or verification field
                    // from the session into a plain field.
                    value = slipContext.session.applicationLabel;
                    pairField1 = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                case 16:
                    value = slipContext.session.applicationId;
                    pairField1 = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                case 17:
                    value = slipContext.session.kernelVerificationResult;
                    pairField1 = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                case 18:
                    value = slipContext.session.cdaResult;
                    pairField1 = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                case 19:
                    value = slipContext.session.terminalVerificationResults;
                    pairField1 = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                case 20:
                    value = slipContext.session.transactionStatusInformation;
                    pairField1 = slipContext.createField(value, receiptType.getStringSpan());
                    break;
            }

            BaseSymbology imageField3 = null;
            switch (receiptType.getElementType().ordinal()) {
                case 21: {
                    Context context = slipContext.formatter.context;
                    // Status ordinal 0 gives the approve label and 1 the refuse label; any other
                    // ordinal throws and aborts the whole slip.
                    switch (slipContext.status.ordinal()) {
                        case 0:
                            value = context.getString(R.string.printing_receipt_transaction_status_approve);
                            break;
                        case 1:
                            value = context.getString(R.string.printing_receipt_transaction_status_refuse);
                            break;
                        default:
                            throw new IllegalArgumentException("Wrong transactionStatus");
                    }
                    imageField3 = slipContext.createTextField(value, receiptType.getStringSpan());
                    break;
                }
                case 23:
                    // Response codes and the host description are copied from the session as they
                    // are.
                    value = slipContext.session.authorisationResponseCode;
                    imageField3 = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                case 24:
                    value = slipContext.session.hostResultCode;
                    imageField3 = slipContext.createField(value, receiptType.getStringSpan());
                    break;
                case 25:
                    value = slipContext.session.hostResultDescription;
                    imageField3 = slipContext.createField(value, receiptType.getStringSpan());
                    break;
            }

            // A separate holder for the bonus amounts, also built from the current session.
            AmountHolder bonusAmountHolder = slipContext.amountFactory.create(slipContext.session);
            BaseSymbology pairField2 = null;
            switch (receiptType.getElementType().ordinal()) {
                case 32:
                    // The transaction id goes into a text field as it is.
                    pairField2 = slipContext.createTextField(slipContext.session.xlsTrxId, receiptType.getStringSpan());
                    break;
                case 33: {
                    Long value1 = slipContext.session.bonusesAmount;
                    // The bonus line appears only when a bonus amount exists; the label is chosen
                    // by transaction type ordinal 1, or 3, 5 and 6, and any other type leaves the
                    // label null.
                    if (value1 != null) {
                        value = slipContext.formatter.formatAmount(value1, bonusAmountHolder);
                        Context context = slipContext.formatter.context;
                        final String bonusAmountLabel;
                        switch (slipContext.transactionType.ordinal()) {
                            case 1:
                                bonusAmountLabel = context.getString(R.string.printing_receipt_paid_in_bonuses_amount_);
                                break;
                            case 3:
                            case 5:
                            case 6:
                                bonusAmountLabel = context.getString(R.string.printing_receipt_refund_bonuses_);
                                break;
                            default:
                                bonusAmountLabel = null;
                                break;
                        }
                        pairField2 = slipContext.createPairField(bonusAmountLabel, value, receiptType.getStringSpan());
                    }
                    break;
                }
                case 34: {
                    TransactionData5 session = slipContext.session;
                    Long actualBonusAmount = session.bonusesAmount;
                    if (actualBonusAmount != null) {
                        // The amount paid from the account is the transaction amount minus the
                        // bonuses, e.g. 10000 minus 2500 gives 7500 before formatting.
                        value = slipContext.formatter.formatAmount(
                                session.transactionAmount - actualBonusAmount,
                                bonusAmountHolder
                        );
                        Context context = slipContext.formatter.context;
                        final String actualAmountLabel;
                        // The same ordinal split as the bonus line picks the paid or refunded
                        // label.
                        switch (slipContext.transactionType.ordinal()) {
                            case 1:
                                actualAmountLabel = context.getString(
                                        R.string.printing_receipt_actual_paid_from_account_amount_);
                                break;
                            case 3:
                            case 5:
                            case 6:
                                actualAmountLabel = context.getString(
                                        R.string.printing_receipt_actual_refund_to_account_amount_);
                                break;
                            default:
                                actualAmountLabel = null;
                                break;
                        }
                        pairField2 = slipContext.createPairField(
                                actualAmountLabel, value, receiptType.getStringSpan()
                        );
                    }
                    break;
                }
            }

            BaseSymbology textField2 = null;
            switch (receiptType.getElementType().ordinal()) {
                case 26: {
                    // A null CVM leaves the value null; otherwise ordinal 1 means signature, 2
                    // offline PIN and signature, 3 offline PIN, 4 online PIN, and any other
                    // ordinal no CVM.
                    CvmType3 verificationType = slipContext.session.outcomeCvm;
                    if (verificationType == null) {
                        value = null;
                    } else {
                        int cvm = verificationType.ordinal();
                        value = slipContext.formatter.context.getString(cvm != 1
                                ? cvm != 2
                                ? cvm != 3
                                ? cvm != 4 ? R.string.printing_receipt_verification_type_no_cvm
                                : R.string.printing_receipt_verification_type_online_pin
                                : R.string.printing_receipt_verification_type_offline_pin
                                : R.string.printing_receipt_verification_type_offline_pin_and_sign
                                : R.string.printing_receipt_verification_type_signature);
                    }
                    textField2 = slipContext.createTextField(value, receiptType.getStringSpan());
                    break;
                }
                case 27: {
                    OperatorRole cashierRole = OperatorRole.CASHIER;
                    // The captured signature is taken only on the cashier's slip. The blank
                    // signature line is added only when a signature is required and none was
                    // captured, so for any other role it appears whenever a signature is required.
                    String signature = slipContext.role == cashierRole ? slipContext.session.signature : null;
                    if (slipContext.formatter.requiresSignature(slipContext.role, slipContext.session.outcomeCvm)
                            && signature == null) {
                        textField2 = slipContext.createTemplateField(receiptType.getStringSpan());
                    }
                    break;
                }
                case 28: {
                    OperatorRole cashierRole = OperatorRole.CASHIER;
                    if (slipContext.formatter.requiresSignature(slipContext.role, slipContext.session.outcomeCvm)) {
                        // The stored signature is Base64 text; it is read only for the cashier
                        // role, and null otherwise.
                        value = slipContext.role == cashierRole ? slipContext.session.signature : null;
                        Bitmap bitmap;
                        try {
                            // Any exception while decoding, reading the size or scaling is caught
                            // and logged, and then this element adds nothing. The height uses
                            // integer division, e.g. a 700 by 333 image becomes 360 by 171.
                            byte[] signatureBytes = Base64.decode(value, Base64.NO_WRAP);
                            Bitmap decoded = BitmapFactory.decodeByteArray(signatureBytes, 0, signatureBytes.length);
                            // Scale the signature to the printable width, keeping its aspect ratio.
                            bitmap = Bitmap.createScaledBitmap(decoded, 360,
                                    decoded.getHeight() * 360 / decoded.getWidth(), false);
                        } catch (Exception e) {
                            AppLogger.log("Can't convert signature for printing");
                            bitmap = null;
                        }
                        if (bitmap != null) {
                            textField2 = new ImageContent(bitmap);
                        }
                    }
                    break;
                }
                case 29: {
                    // Unlike the blank signature line, this line is added whenever a signature is
                    // required, whether or not one was captured.
                    if (slipContext.formatter.requiresSignature(slipContext.role, slipContext.session.outcomeCvm)) {
                        textField2 = slipContext.createTemplateField(receiptType.getStringSpan());
                    }
                    break;
                }
                case 30: {
                    CvmType3 verificationType = slipContext.session.outcomeCvm;
                    Context context = slipContext.formatter.context;
                    // Role ordinal 0 gets the cashier text when the CVM includes a signature and
                    // the no-sign text otherwise, 1 gets the customer text, 2 gets a null value,
                    // and any other ordinal throws.
                    switch (slipContext.role.ordinal()) {
                        case 0:
                            value = verificationType == CvmType3.SIGNATURE
                                    || verificationType == CvmType3.OFFLINE_PIN_AND_SIGN
                                    ? context.getString(R.string.printing_receipt_verification_type_for_cashier_receipt)
                                    : context.getString(R.string.printing_receipt_verification_type_no_sign);
                            break;
                        case 1:
                            value = context.getString(R.string.printing_receipt_verification_type_for_customer_receipt);
                            break;
                        case 2:
                            value = null;
                            break;
                        default:
                            throw new IllegalArgumentException("Impossible slip type");
                    }
                    textField2 = slipContext.createTextField(value, receiptType.getStringSpan());
                    break;
                }
            }

            BaseSymbology textField3 = null;
            // Bonus report lines are built only for payments that have at least one of the four
            // bonus fields set.
            if (slipContext.session.transactionType == CardOperationType.PAYMENT) {
                AmountHolder amount1 = slipContext.amountFactory.create(slipContext.session);
                TransactionData5 session = slipContext.session;
                boolean hasBonuses = session.bonusesAmount != null || session.bonusBalanceBeforeOperation != null
                        || session.accumulatedBonusAmount != null || session.bonusBalanceAfterOperation != null;

                if (hasBonuses) {
                    switch (receiptType.getElementType().ordinal()) {
                        // Ordinal 35 adds the report header from the template span; the later
                        // cases each add one balance line only when their field is set.
                        case 35:
                            textField3 = slipContext.createTemplateField(receiptType.getStringSpan());
                            break;
                        case 36: {
                            Long propTransactionBonus = slipContext.session.bonusBalanceBeforeOperation;
                            if (propTransactionBonus != null) {
                                value = slipContext.formatter.formatAmount(propTransactionBonus, amount1);
                                textField3 = slipContext.createField(value, receiptType.getStringSpan());
                            }
                            break;
                        }
                        case 37: {
                            Long paidTransactionBonus = slipContext.session.accumulatedBonusAmount;
                            if (paidTransactionBonus != null) {
                                value = slipContext.formatter.formatAmount(paidTransactionBonus, amount1);
                                textField3 = slipContext.createField(value, receiptType.getStringSpan());
                            }
                            break;
                        }
                        case 38: {
                            Long transactionBonusAmount = slipContext.session.bonusesAmount;
                            if (transactionBonusAmount != null) {
                                // Spent bonuses are printed negated, e.g. 2500 prints as the
                                // formatted value of -2500.
                                value = slipContext.formatter.formatAmount(transactionBonusAmount * -1L, amount1);
                                textField3 = slipContext.createField(value, receiptType.getStringSpan());
                            }
                            break;
                        }
                        case 39: {
                            Long actualTransactionBonus = slipContext.session.bonusBalanceAfterOperation;
                            if (actualTransactionBonus != null) {
                                value = slipContext.formatter.formatAmount(actualTransactionBonus, amount1);
                                textField3 = slipContext.createField(value, receiptType.getStringSpan());
                            }
                            break;
                        }
                    }
                }
            } else {
                // For types with ordinal 3, 5 or 6, only the bonus-returns header is printed, and
                // only when there is a transaction id or a bonus amount.
                int operationOrdinal = slipContext.session.transactionType.ordinal();
                boolean refundRelated = operationOrdinal == 3 || operationOrdinal == 5 || operationOrdinal == 6;
                if (refundRelated && receiptType.getElementType() == PaymentField.BONUS_RETURNS_REPORT_HEADER) {
                    TransactionData5 session = slipContext.session;
                    if (session.xlsTrxId != null || session.bonusesAmount != null) {
                        textField3 = slipContext.createTemplateField(receiptType.getStringSpan());
                    }
                }
            }

            // The first non-null candidate in this fixed order becomes the single item for this
            // element.
            BaseSymbology found = DialogUtils.firstNonNull(new BaseSymbology[]{
                    pairField, textField, item, pairField1, imageField3, pairField2, textField2, textField3});

            List<BaseSymbology> items;
            if (found != null) {
                items = Collections.singletonList(found);
            } else if (receiptType.getElementType() == PaymentField.DYNAMIC_FIELDS) {
                List<AdditionalDetail> additionalDetails = slipContext.session.additionalDetails;
                if (additionalDetails != null && !additionalDetails.isEmpty()) {
                    items = new ArrayList<>();
                    for (AdditionalDetail additionalDetail : slipContext.session.additionalDetails) {
                        items.add(slipContext.createPairField(
                                additionalDetail.name, additionalDetail.value, receiptType.getStringSpan()));
                    }
                } else {
                    items = null;
                }
            } else {
                items = null;
            }

            // Elements that produced nothing are skipped and leave no gap in the slip.
            if (items != null) {
                receiptItems.addAll(items);
            }
        }

        // If no element produced an item, null is returned even though a section matched.
        if (!receiptItems.isEmpty()) {
            ItemList3.Builder contentBuilder = new ItemList3.Builder();
            contentBuilder.items.addAll(receiptItems);
            ItemList3 content = new ItemList3(contentBuilder);
            PaymentDetails.Builder detailsBuilder = new PaymentDetails.Builder();
            detailsBuilder.details = content;
            // The caller's slip type is stored as the code of the details.
            detailsBuilder.code = slipType;
            return new PaymentDetails(detailsBuilder);
        }

        return null;
    }
}
