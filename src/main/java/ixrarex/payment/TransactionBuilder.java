/*
 * Turns transaction parameters into operations of type T, and leaves making the operation objects
 * to a subclass's two factory methods. buildAll runs buildRequest over each item. buildRequest
 * collects credentials, URLs and a chosen terminal card into an ImmutableRecord, and for
 * non-contact entry it also normalizes the EMV TLV string. withPaymentDetails merges order and
 * merchant details into a second record, so each factory gets both the base data and the enriched
 * extras.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class TransactionBuilder<T> {
    /**
     * CONTACT sends buildRequest to createContactOperation; every other entry mode goes through
     * the TLV path and createOperation.
     */
    public final CardEntryMode2 kind;
    public final List<TransactionParams2> items;

    public TransactionBuilder(List<TransactionParams2> items, CardEntryMode2 kind) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * Merges order, customer, merchant-device and receipt fields from transaction.paymentDetails,
     * which must be non-null, into the record. When the incoming-refund type is active, the
     * terminal card is first replaced by a rebuilt copy, or by null when there is none.
     */
    public final ImmutableRecord withPaymentDetails(ImmutableRecord record, TransactionParams2 transaction) {
        TransactionParams2.PaymentDetails extras = transaction.paymentDetails;
        if (TransactionType7.INCOMING_REFUND.isActive()) {
            ContactlessLimit targetLimit = record.terminalCard;
            ContactlessLimit terminalCard;
            if (targetLimit == null) {
                terminalCard = null;
            } else {
                // copy of the terminal card with the builder flag cleared
                ContactlessLimit.Builder limitBuilder = new ContactlessLimit.Builder(targetLimit.cardScheme,
                        targetLimit.minAmount, targetLimit.cvmLimit, targetLimit.floorLimit,
                        targetLimit.currencyCode, false, targetLimit.applicationId);
                // These five fields are set on the builder after it is constructed, so the copy
                // keeps them too.
                limitBuilder.maxAmount = targetLimit.maxAmount;
                limitBuilder.countryCode = targetLimit.countryCode;
                limitBuilder.transactionLimit = targetLimit.transactionLimit;
                limitBuilder.kernelId = targetLimit.kernelId;
                limitBuilder.displayName = targetLimit.displayName;
                terminalCard = limitBuilder.build();
            }
            ImmutableRecord.Builder builder = new ImmutableRecord.Builder();
            builder.terminalCard = terminalCard;
            ImmutableRecord extra = builder.build();
            record = record.mergeWith(extra);
        }
        ImmutableRecord.Builder detailsBuilder = new ImmutableRecord.Builder();
        detailsBuilder.orderId = extras.orderId;
        detailsBuilder.customerId = extras.customerId;
        detailsBuilder.merchantDeviceId = extras.merchantDeviceId;
        detailsBuilder.merchantReceipt = extras.merchantReceipt;
        return record.mergeWith(detailsBuilder.build());
    }

    /**
     * Builds the operation for one transaction; when several terminal cards are present,
     * {@code cardHint} selects the one to use.
     */
    public T buildRequest(TransactionParams2 transaction, TransactionType7 type, String cardHint) {
        HashMap<String, String> emvData = null;
        String correctedTlv = null;
        ClientCredentials details = transaction.credentials;
        // Credentials are read through DialogUtils.optionalOf, so when the wrapped value is null,
        // clientId, clientSecret and boundCardId all come out null instead of throwing.
        Object clientIdSource = DialogUtils.optionalOf(details).value;
        String clientToken = (String) (clientIdSource != null ? ((ClientCredentials) clientIdSource).clientId : null);
        Object clientSecretSource = DialogUtils.optionalOf(details).value;
        String clientSecret = (String) (clientSecretSource != null ? ((ClientCredentials) clientSecretSource).clientSecret : null);
        Object boundCardSource = DialogUtils.optionalOf(details).value;
        String boundCardId = (String) (boundCardSource != null ? ((ClientCredentials) boundCardSource).boundCardId : null);
        String mainTrack2 = transaction.mainTrack2;
        String sessionUrl = transaction.sessionUrl;
        String successUrl = transaction.successUrl;
        String failUrl = transaction.failUrl;
        String attachData = transaction.attachData;
        String clientIp = transaction.clientIp;
        String terminalId = transaction.terminalId;
        String returnMethod = transaction.returnMethod;

        ContactlessLimit card = null;
        List<ContactlessLimit> cards = transaction.cards;

        // How the card is chosen: a null list gives no card. A null hint, or a list of exactly
        // one, takes the first entry, so an empty list with a null hint throws
        // IndexOutOfBoundsException. Otherwise the first card that passes CardHintFilter is used,
        // or null if none does; for example, three cards and a hint that none of them match give
        // no card.
        if (cards != null) {
            if (cardHint != null && cards.size() != 1) {
                ObservableStream stream = RxPlugins.stream(cards);
                OptionalWrapper found = ((ReferencePipeline) ((ReferencePipeline) stream).filter(new CardHintFilter(cardHint))).findFirst();
                card = (ContactlessLimit) found.orElse(null);
            } else {
                card = cards.get(0);
            }
        }
        OperationParameters parameters = new OperationParameters(sessionUrl, successUrl, failUrl, attachData, clientIp, terminalId);
        if (kind == CardEntryMode2.CONTACT) {
            ImmutableRecord.Builder dataBuilder = new ImmutableRecord.Builder();
            dataBuilder.clientId = clientToken;
            dataBuilder.clientSecret = clientSecret;
            dataBuilder.boundCardId = boundCardId;
            dataBuilder.mainTrack2 = mainTrack2;
            // Both branches read transaction.order.id, so order must be non-null.
            dataBuilder.orderId = transaction.order.id;
            dataBuilder.terminalCard = card;
            ImmutableRecord data = dataBuilder.build();
            // The contact path passes the bare data and, separately, that data merged with payment
            // details; it sets neither merchantUrl nor emvData.
            return createContactOperation(type, parameters, data, withPaymentDetails(data, transaction));
        } else {
            String tlvData = transaction.tlvData;
            // The TLV text is upper-cased and parsed into a tag map. A non-empty map gets default
            // tags filled in and is serialized back. An empty map, or any exception (which is
            // logged), keeps the upper-cased text as it is.
            if (tlvData != null) {
                try {
                    tlvData = tlvData.toUpperCase();
                    if (tlvData != null) {
                        emvData = new HashMap<>();
                        TlvUtils.parse(tlvData, new MapTagHandler(emvData));
                    }
                    if (emvData != null && emvData.size() > 0) {
                        // DF03 and DF05 are filled through putIfEmptyOrZero, and DF04 and 9F33
                        // through putIfEmpty, using the literal values given here.
                        DialogUtils.putIfEmptyOrZero(emvData, "DF03", "FC50808800");
                        DialogUtils.putIfEmptyOrZero(emvData, "DF05", "FC50808800");
                        DialogUtils.putIfEmpty(emvData, "DF04", "0000000000");
                        DialogUtils.putIfEmpty(emvData, "9F33", "e0f0c8");
                        correctedTlv = TlvUtils.serialize(emvData);
                    } else {
                        correctedTlv = tlvData;
                    }
                } catch (Exception e) {
                    Log2.logException(e);
                    correctedTlv = tlvData;
                }
            }
            ImmutableRecord.Builder dataBuilder = new ImmutableRecord.Builder();
            dataBuilder.clientId = clientToken;
            dataBuilder.clientSecret = clientSecret;
            dataBuilder.boundCardId = boundCardId;
            dataBuilder.mainTrack2 = mainTrack2;
            dataBuilder.orderId = transaction.order.id;
            // Only this path sets merchantUrl, from the transaction's returnMethod, and emvData; a
            // null TLV input leaves emvData null.
            dataBuilder.merchantUrl = returnMethod;
            dataBuilder.terminalCard = card;
            dataBuilder.emvData = correctedTlv;
            ImmutableRecord data = dataBuilder.build();
            return createOperation(type, parameters, data, withPaymentDetails(data, transaction), transaction.reportSettings);
        }
    }

    /**
     * A null item list returns null, not an empty list. Null operations are dropped, so three
     * items where one builds null give a two-element list in item order.
     */
    public List<T> buildAll(TransactionType7 type, String cardHint) {
        if (items == null) {
            return null;
        }
        ArrayList<T> operations = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            T operation = buildRequest(items.get(i), type, cardHint);
            if (operation != null) {
                operations.add(operation);
            }
        }
        return operations;
    }

    /**
     * Factory for non-contact entry; it receives the base data, the extras merged with details,
     * and the transaction's report settings.
     */
    public abstract T createOperation(TransactionType7 type, OperationParameters parameters,
                                      ImmutableRecord data, ImmutableRecord extras, ReportSettings reportSettings);

    /**
     * Factory for contact entry; unlike createOperation, it gets no report settings.
     */
    public abstract T createContactOperation(TransactionType7 type, OperationParameters parameters,
                                             ImmutableRecord data, ImmutableRecord extras);
}
