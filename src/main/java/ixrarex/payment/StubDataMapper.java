/*
 * Converts a FiscalStubData into the printer library's StubData through its builder. Plain fields
 * are copied one to one, while merchant data, products and transaction type go through their own
 * mappers.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.dto.operations.StubData;

/**
 * Маппер данных по заглушкам.
 *
 */
public class StubDataMapper implements Mapper<FiscalStubData, StubData> {

    @Override
    public StubData map(FiscalStubData source) {
        StubData.Builder builder;
        if (source == null) {
            // A null source yields a StubData built with the builder's defaults instead of null,
            // so callers need no null check on the result.
            return new StubData.Builder().build();
        }
        // New sub-mapper instances are created on each call. Null nested values are passed to them
        // unchanged, so their own null handling decides the outcome.
        builder = new StubData.Builder()
                .shiftNumber(source.shiftNumber)
                .registerNumberKKT(source.registerNumberKKT)
                .refundSum(source.refundSum)
                .receiptsOverallCount(source.receiptsOverallCount)
                .paymentSum(source.paymentSum)
                .paymentReceiptsCount(source.paymentReceiptsCount)
                .overallPaymentSum(source.overallPaymentSum)
                .numberOperation(source.numberOperation)
                .merchantData(new MerchantDataMapper().map(source.merchantData))
                .grossPayment(source.grossPayment)
                .formOfTaxation(source.formOfTaxation)
                .fiscalSign(source.fiscalSign)
                .fiscalMemoryNumber(source.fiscalMemoryNumber)
                .fiscalDocsWithinShift(source.fiscalDocsWithinShift)
                .fiscalDocsNotSent(source.fiscalDocsNotSent)
                .fiscalDocNumber(source.fiscalDocNumber)
                .factoryNumberKKT(source.factoryNumberKKT)
                .reversalSum(source.reversalSum)
                .taxesSum(source.taxesSum)
                .currencyCode(source.currencyCode)
                .productsAndTransactionData(new ProductsMapper().map(source.productsAndTransactionData))
                .transactionType(new TransactionTypeMapper().map(source.transactionType))
                .phone(source.phone)
                .terminalNumber(source.terminalNumber);


        // build is called once, after every setter, so the result reflects all copied fields.
        return builder.build();
    }
}
