/*
 * Holds two TransactionParams2 lists, check rules, contactless limits and a label in final fields
 * set once by the constructor.
 */
package ixrarex.payment;

import java.util.List;

public class RequestMessage {
	public final List<TransactionParams2> primaryItems;

	public final List<TransactionParams2> secondaryItems;

	public final List<CheckRule> validators;

	public final List<ContactlessLimit> options;

	public final String label;

	public RequestMessage(List<TransactionParams2> primary, List<TransactionParams2> secondary,
						  List<CheckRule> checks,
						  List<ContactlessLimit> details, ReportSettings report,
						  String transactionDuration) {
		this.primaryItems = primary;
		this.secondaryItems = secondary;
		this.validators = checks;
		this.options = details;
		// The label is filled from the transactionDuration argument.
		this.label = transactionDuration;
	}
}
