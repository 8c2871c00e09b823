/*
 * Bundles an HttpExchange, a ByteSource and a ByteSink with the streams handed to the parent, and
 * closing it calls finish on the exchange.
 */
package ixrarex.payment;

public final class ClosableStream extends WebSocketSession.Streams {

  public final HttpExchange source;
  public final ByteSource sink;
  public final ByteSink buffer;

  public ClosableStream(
      HttpExchange sink,
      ByteSource source,
      ByteSink bufferedSink,
      boolean forWebSocket,
      ByteSource sourceIn,
      ByteSink sinkIn) {
    super(forWebSocket, sourceIn, sinkIn);
    // Argument and field names cross here: the HttpExchange goes into source and the ByteSource
    // into sink.
    this.source = sink;
    this.sink = source;
    this.buffer = bufferedSink;
  }

  @Override
  public void close() {
    source.finish(-1L, true, true, null);
  }
}
