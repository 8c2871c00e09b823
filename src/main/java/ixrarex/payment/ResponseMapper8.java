/*
 * Maps a TransactionRecord3 to a TransactionModel, carrying over the id and a details model built
 * from the record's details. A null record maps to null. When the record has no details, an empty
 * details builder is used instead.
 */
package ixrarex.payment;

public class ResponseMapper8 implements Converter3<TransactionRecord3, TransactionModel> {

	@Override
	public TransactionModel convert(TransactionRecord3 transaction) {
		if (transaction == null) {
			return null;
		}
		TransactionModel.Builder builder = new TransactionModel.Builder();
		builder.id = transaction.id;
		TransactionDetailsRecord details = transaction.details;
		TransactionDetailsModel detailsModel;
		if (details == null) {
			TransactionDetailsModel.Builder detailsBuilder = new TransactionDetailsModel.Builder();
			// An untouched builder leaves every detail field at the builder's defaults, so a
			// non-null record always gets a non-null details object.
			detailsModel = new TransactionDetailsModel(detailsBuilder, null);
		} else {
			TransactionDetailsModel.Builder detailsBuilder = new TransactionDetailsModel.Builder();
			detailsBuilder.createdAt = details.createdAt;
			detailsBuilder.description = details.description;
			detailsBuilder.status = details.status;
			detailsBuilder.operationType = details.operationType;
			// rrn, terminalId, receiptText, email, phone, updatedAt and the merchant fields are
			// always null in the result, whatever the record holds.
			detailsBuilder.rrn = null;
			detailsBuilder.terminalId = null;
			detailsBuilder.date = details.date;
			detailsBuilder.cardNumber = details.cardNumber;
			detailsBuilder.currency = details.currency;
			detailsBuilder.receiptText = null;
			detailsBuilder.id = details.id;
			detailsBuilder.cardType = details.cardType;
			detailsBuilder.merchantInn = null;
			detailsBuilder.merchantAddress = null;
			detailsBuilder.merchantName = null;
			detailsBuilder.authCode = details.authCode;
			detailsBuilder.merchantId = null;
			detailsBuilder.email = null;
			detailsBuilder.amount = details.amount;
			detailsBuilder.phone = null;
			detailsBuilder.receiptNumber = details.receiptNumber;
			detailsBuilder.updatedAt = null;
			detailsBuilder.errorCode = details.errorCode;
			detailsBuilder.errorMessage = details.errorMessage;
			detailsModel = new TransactionDetailsModel(detailsBuilder, null);
		}
		builder.details = detailsModel;
		return new TransactionModel(builder, null);
	}

	/**
	 * The int argument is not used, and the converter keeps no state, so one instance can serve
	 * every call.
	 */
	public ResponseMapper8(int ignored) {}
}
