/*
 * Holds a merchant's terminal, account and banking details as final fields. Each field is assigned
 * once from the constructor argument of the same name, with no checks, so nulls pass through; mcc
 * and id are boxed Integers and may be null.
 */
package ixrarex.payment;

public class MerchantData {

    public final String cardAcceptorNameLocation;
    public final String terminalId;
    public final String msisdn;
    public final Integer mcc;
    public final String partyId;
    public final Integer id;
    public final String acquirerIds;
    public final String tipCommand;
    public final ReaderModel2 commandsArr;
    public final String requestId;
    public final String userId;
    public final TerminalBuilder bankingParams;
    public final String distribution;

    /**
     * The argument order differs from the field order, with msisdn third and mcc fourth, so
     * callers must follow this parameter list.
     */
    public MerchantData(
            String cardAcceptorNameLocation, String terminalId, String msisdn,
            Integer mcc, String partyId, Integer id, String acquirerIds,
            String tipCommand, ReaderModel2 commandsArr, String requestId,
            String userId, TerminalBuilder bankingParams, String distribution) {
        this.cardAcceptorNameLocation = cardAcceptorNameLocation;
        this.terminalId = terminalId;
        this.partyId = partyId;
        this.id = id;
        this.acquirerIds = acquirerIds;
        this.tipCommand = tipCommand;
        this.msisdn = msisdn;
        this.commandsArr = commandsArr;
        this.requestId = requestId;
        this.userId = userId;
        this.mcc = mcc;
        this.bankingParams = bankingParams;
        this.distribution = distribution;
    }
}
