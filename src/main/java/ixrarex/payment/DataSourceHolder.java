/*
 * Wraps a ResultEmitter of result-payload requests so it can be passed on as a Marker20.
 */
package ixrarex.payment;

public class DataSourceHolder implements Marker20 {

    public final ResultEmitter<BaseRequest<ResultPayload>> dataSource;

    public DataSourceHolder(ResultEmitter<BaseRequest<ResultPayload>> dataSource) {
        this.dataSource = dataSource;
    }
}
