package ixrarex.payment;

/**
 * Picks the reader capabilities an operation runs with: refunds take the terminal's refund set
 * (dynamicParametersForRefund), every other operation the regular set. The reader mappers read
 * them from the record as terminal capabilities (fifth part), terminal transaction qualifiers
 * (sixth), enhanced contactless reader capabilities (seventh) and TPM capabilities (eighth).
 */
public class CapabilitiesConverter {
    public final CardOperationType transactionType;

    public CapabilitiesConverter(CardOperationType transactionType) {
        this.transactionType = transactionType;
    }

    public ImmutableRecord map(TerminalContext context) {
        boolean refund = transactionType == CardOperationType.REFUND
                || transactionType == CardOperationType.EXPENSE_REFUND;
        TerminalContext.DynamicParameters parameters = refund
                ? context.dynamicParametersForRefund : context.dynamicParameters;
        ImmutableRecord.Builder builder = new ImmutableRecord.Builder();
        if (parameters != null) {
            builder.fifthPart = parameters.terminalCapabilities;
            builder.sixthPart = parameters.terminalTransactionQualifiers;
            builder.seventhPart = parameters.enhancedContactlessReaderCapabilities;
            builder.eighthPart = parameters.tpmCapabilities;
        }
        return builder.build();
    }
}
