/*
 * Converts a ReportDto into a RequestMessage. The primary and secondary transaction lists each
 * pass through their own CardResponseMapper, the quintets through StringQuintetMapper, the items
 * through PaymentRequestMapper and the settings through SettingsConverter. The user name is copied
 * unchanged. The results go to the RequestMessage constructor in that order.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public class ReportConverter extends NullSafeConverter {

    @Override
    public Object convert(Object value) {
        // A value that is not a ReportDto throws ClassCastException here.
        ReportDto report = (ReportDto) value;
        NullSafeConverter responseMapper = new CardResponseMapper();
        List<TransactionInfo3> transactions = report.primaryTransactions;

        // A null source list gives an empty result list, not null, so RequestMessage always
        // receives four lists.
        ArrayList transformedTransactions = new ArrayList();
        if (transactions != null) {
            for (TransactionInfo3 transaction : transactions) {
                transformedTransactions.add(responseMapper.apply(transaction));
            }
        }

        // A new mapper is made for each list; the output order of each list follows its input
        // order.
        NullSafeConverter responseMapper2 = new CardResponseMapper();
        List<TransactionInfo3> transactions2 = report.secondaryTransactions;
        ArrayList transformedTransactions2 = new ArrayList();
        if (transactions2 != null) {
            for (TransactionInfo3 transaction : transactions2) {
                transformedTransactions2.add(responseMapper2.apply(transaction));
            }
        }

        // Unlike the other lists, quintets are passed through map rather than apply.
        StringQuintetMapper ncNameMapper = new StringQuintetMapper();
        List<StringQuintet> ncList = report.quintets;
        ArrayList varNcList = new ArrayList();
        if (ncList != null) {
            for (StringQuintet nc : ncList) {
                varNcList.add(ncNameMapper.map(nc));
            }
        }

        NullSafeConverter itemResponseMapper = new PaymentRequestMapper();
        List<Item> items = report.items;
        // Items are mapped one to one, so the result has exactly as many entries as report.items.
        ArrayList itemList = new ArrayList();
        if (items != null) {
            for (Item item : items) {
                itemList.add(itemResponseMapper.apply(item));
            }
        }

        // Настройки отчета
        SettingsConverter reportNameMapper = new SettingsConverter();
        // A null settings object is handed to apply; the user name is copied as it is.
        ReportSettings names = (ReportSettings) reportNameMapper.apply(report.settings);
        String username = report.userName;
        return new RequestMessage(transformedTransactions,
                transformedTransactions2,
                varNcList,
                itemList,
                names,
                username);
    }
}
