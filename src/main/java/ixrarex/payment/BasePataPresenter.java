/*
 * Base presenter that turns API responses into display models. mapApplications converts each
 * application in a list response, and mapResult builds totals from a header and four value pairs.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePataPresenter<Handler extends IndexedCallback<? extends ApiResult2>, Data extends BaseRequest<? extends SessionBase>> extends BaseHandlerHolder<Handler> implements ContentSource<Data> {

    public BasePataPresenter(Handler handler) {
        super(handler);
    }

    /**
     * A null response, a null application list or an empty application list all give a new empty
     * list. Otherwise each application is passed through one TransactionResponseConverter in its
     * original order.
     */
    public List<DeviceState> mapApplications(AppListResult appListResponse) {
        if (appListResponse == null || appListResponse.getApplications() == null || appListResponse.getApplications().isEmpty()) {
            return new ArrayList<>();
        }
        Converter converter = new TransactionResponseConverter();
        List<TransactionResponse> applications = appListResponse.getApplications();
        ArrayList result = new ArrayList<>();
        if (applications != null) {
            for (Object application : applications) {
                result.add(converter.convert(application));
            }
        }
        return result;
    }

    /**
     * Returns null only when the whole DTO is null; each of the four pairs is mapped by mapPair.
     */
    public TransactionTotals mapResult(ResultDto dto) {
        if (dto == null) {
            return null;
        } else {
            return new TransactionTotals(dto.getHeader(), mapPair(dto.getFirstPair()), mapPair(dto.getSecondPair()), mapPair(dto.getThirdPair()), mapPair(dto.getFourthPair()));
        }
    }

    /**
     * Swaps the order: the pair's second value becomes the first constructor argument. For
     * example, pair (first=A, second=B) gives ResultInfo(B, A).
     */
    public final TransactionTotals.ResultInfo mapPair(ResultDto.Pair pair) {
        return new TransactionTotals.ResultInfo(pair.getSecond(), pair.getFirst());
    }
}
