package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the converter from a transaction response's details to the operation's additional
 * details, one name and value pair per detail, in order.
 */
public class DetailsConverterFactory {

    public Converter<List<TransactionDetail>, List<AdditionalDetail>> create() {
        return new Converter<List<TransactionDetail>, List<AdditionalDetail>>() {
            @Override
            public List<AdditionalDetail> convert(List<TransactionDetail> details) {
                List<AdditionalDetail> result = new ArrayList<>(details.size());
                for (TransactionDetail detail : details) {
                    result.add(new AdditionalDetail(detail.getName(), detail.getValue()));
                }
                return result;
            }
        };
    }
}
