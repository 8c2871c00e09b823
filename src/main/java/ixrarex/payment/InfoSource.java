package ixrarex.payment;

/**
 * Where a built-in reader's information comes from: asked for with a request, kept once known.
 */
public interface InfoSource {
    /** The information last reported, or null before the reader answered. */
    ResponseHolder getInfo();

    void requestInfo(InfoRequest2 request);
}
