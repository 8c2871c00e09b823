/*
 * Maps ResultCode2 to ResultInfo.Status2 by ordinal: 0 is SUCCESS, 1 is ERROR, and any other
 * ordinal throws IllegalArgumentException.
 */
package ixrarex.payment;

public class ResultTypeMapper extends NullSafeConverter {
    @Override
    public Object convert(Object sourceEntity) {
        switch (((ResultCode2) sourceEntity).ordinal()) {
            case 0: return ResultInfo.Status2.SUCCESS;
            case 1: return ResultInfo.Status2.ERROR;
            default:
                throw new IllegalArgumentException("Not supported ExternalResultType");
        }
    }
}
