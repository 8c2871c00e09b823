package ixrarex.payment;

public class RequestDataMapper extends NullSafeConverter2 {

    @Override
    public Object convertNonNull(Object src) {
        RequestParams params = (RequestParams) src;
        RequestDto.Builder builder = new RequestDto.Builder();
        builder.value = params.value;
        builder.data = params.data;
        builder.key = params.key;
        builder.size = params.size;
        return new RequestDto(builder);
    }
}
