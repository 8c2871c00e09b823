/*
 * A Runnable that passes its captured RequestMode, with null as the second argument, to the
 * handler it reaches through the reader service's session callbacks.
 */
package ixrarex.payment;

public final class ReaderActionTask implements Runnable {
    public final ReaderService service;
    public final RequestMode request;

    public ReaderActionTask(ReaderService service, RequestMode request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        ReaderService service = this.service;
        RequestMode request = this.request;
        service.reader.getSession().callbacks.getHandler().handle(request, null);
    }
}
