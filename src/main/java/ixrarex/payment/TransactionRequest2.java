package ixrarex.payment;

/**
 * One goods line of an external sale request, as it arrives in the request's item list: price,
 * quantity, product type code, tax code and the codes that identify it.
 */
public class TransactionRequest2 {
    public Long startTime;
    public long timestamp;
    public int pageNumber;
    public String currency;
    public String label;
    public Integer pageSize;
    public int maxCount;
    public Long errorCode;
    public String requestId;

    public long getTimestamp() {
        return timestamp;
    }
}
