package ixrarex.payment;

/**
 * The PIN entry service's answer message to the ResultInfo the app reads: the outcome through
 * ResultTypeMapper, the rest as sent.
 */
public class MessageEntityMapper extends NullSafeConverter<MessageResponse, ResultInfo> {

    @Override
    public ResultInfo convert(MessageResponse response) {
        ResultInfo.Status2 status = (ResultInfo.Status2) new ResultTypeMapper().apply(response.result);
        return new ResultInfo(status, response.code, response.text, response.details,
                response.kind, response.tag, response.value, response.extras);
    }
}
