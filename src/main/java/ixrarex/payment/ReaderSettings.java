/*
 * Request that carries a host string and reader options, both fixed at construction.
 */
package ixrarex.payment;

public class ReaderSettings extends BaseRequest2 {
    public final String host;
    public final ReaderOptions options;

    public ReaderSettings(String str, ReaderOptions readerOptions) {
        this.host = str;
        this.options = readerOptions;
    }
}
