/*
 * Converts a BaseRequest holding a CloseDayResponse into a ListRequest for the
 * ListRequestCallback. The ListRequest carries the status, message and code, the statements, the
 * close-day results and the mapped total.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public class ResultHandler2 extends BasePataPresenter {

    public ResultHandler2(ListRequestCallback headerAdapter) {
        super(headerAdapter);
    }

    @Override
    public void onResponse(Object responseDataHolder) {
        BaseRequest resultHolder = (BaseRequest) responseDataHolder;
        // Statements stay an empty list unless the status is SUCCESSFUL. The close-day results and
        // total are read from data in every case, so data must be a CloseDayResponse even on
        // failure.
        List statements = new ArrayList<>();
        if (resultHolder.status == AuthResult2.SUCCESSFUL) {
            statements = mapApplications(((CloseDayResponse) resultHolder.data).getResults());
            statements = HexUtils2.filterByRules(statements, new FilterRule[]{
                    FilterRule.CARD,
                    FilterRule.M_VISA,
                    FilterRule.DYNAMIC_QR,
                    FilterRule.QPS
            });
        }

        ((ListRequestCallback) handler).onEvent(
                new ListRequest(resultHolder.status, resultHolder.message, resultHolder.code, statements, ((CloseDayResponse) resultHolder.data).getCloseDayResults(), mapResult(((CloseDayResponse) resultHolder.data).total)));
    }

}
