/*
 * Maps a non-null status to a result code: ordinal 0 gives SUCCESS and 1 gives ERROR; any other
 * ordinal throws IllegalArgumentException.
 */
package ixrarex.payment;

public class ResultStatusMapper extends NullSafeConverter2 {

    @Override
    public TlvDataStore.ResultCode convertNonNull(Object value) {
        int ordinal = ((ResultInfo.Status2)value).ordinal();
        if (ordinal == 0) {
            return TlvDataStore.ResultCode.SUCCESS;
        } else if (ordinal == 1) {
            return TlvDataStore.ResultCode.ERROR;
        }
        throw new IllegalArgumentException("Illegal result type");
    }

}
