package ixrarex.payment;

import java.util.List;

/**
 * A reader configuration as ReportConverter reads it: the contact and the contactless applications,
 * the CA key quintets, the contactless limit items, the card entry mode that gives the contactless
 * setting, and the user name. Lists left null convert to empty ones.
 */
public class ReportDto {
    public List<TransactionInfo3> primaryTransactions;
    public List<TransactionInfo3> secondaryTransactions;
    public List<StringQuintet> quintets;
    public List<Item> items;
    public CardEntryMode settings;
    public String userName;
}
