/*
 * Declares fetch, giving an Observable of Result2, and submit, returning nothing.
 */
package ixrarex.payment;

public interface RemoteCallService {
    Observable<Result2<RemoteResponse, RemoteError>> fetch(RemoteRequest request);

    void submit(SubmitCall request, MacDataHolder macDataHolder);
}
