/*
 * Declares the cashbox HTTP calls as annotated methods that each return an Observable of
 * CashboxResponse. GET endpoints take query parameters such as sum, number and print. POST
 * endpoints send a FiscalReceipt body. checkFiscal and checkFiscalRetry share the same path and
 * parameters, so both send identical requests.
 */
package ixrarex.payment;

public interface ApiService2 {

  @GetRequest("/introduction.json")
  Observable<CashboxResponse> getIntroduction(@QueryParam("sum") long amount);

  @GetRequest("/fiscaldoc.json")
  Observable<CashboxResponse> getFiscalDoc(@QueryParam("number") long number, @QueryParam("print") int print);

  @PostRequest("/fiscalcheck.json")
  Observable<CashboxResponse> checkFiscal(@BodyParam FiscalReceipt request);

  @PostRequest("/fiscalcheck.json")
  Observable<CashboxResponse> checkFiscalRetry(@BodyParam FiscalReceipt request);

  @GetRequest("/xreport.json")
  Observable<CashboxResponse> getXReport(@QueryParam("print") int print);

  /**
   * Opening and closing a cycle each combine a print query flag with a receipt body.
   */
  @PostRequest("/cycleopen.json")
  Observable<CashboxResponse> openCycle(@QueryParam("print") int print, @BodyParam FiscalReceipt request);

  @PostRequest("/cycleclose.json")
  Observable<CashboxResponse> closeCycle(@QueryParam("print") int print, @BodyParam FiscalReceipt request);

  @GetRequest("/reprintlastcheck.json")
  Observable<CashboxResponse> reprintLastCheck();

  @GetRequest("/payout.json")
  Observable<CashboxResponse> payout(@QueryParam("sum") long sum);

  @GetRequest("/cashboxstatus.json")
  Observable<CashboxResponse> getCashboxStatus();

}
