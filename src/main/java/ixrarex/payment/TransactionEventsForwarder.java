/*
 * Adapter that receives callbacks from several listener interfaces and forwards most of them to a
 * CardTransactionFlowController2, some under other method names or with arguments reordered. A few
 * callbacks are only logged, and several have empty bodies, so those events go no further.
 * ItemListView calls are routed to the matching reader callbacks of this class.
 */
package ixrarex.payment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.Objects;

public class TransactionEventsForwarder implements PrinterContract, TransactionEvents, CardEvents,
    SecurityEvents, ItemListView, SelectableState {
  public final CardTransactionFlowController2 controller;

  public TransactionEventsForwarder(@NonNull CardTransactionFlowController2 controller) {
    this.controller = controller;
  }

  @Override
  public void onTransactionDataRequested() {
    controller.onTransactionDataRequested();
  }

  @Override
  public void onWrongApiCalled() {
    Log2.debug("onWrongApiCalled");
  }

  @Override
  public void onUserInformationRequested(boolean ignored) {
    controller.onUserInformationRequested(ignored);
  }

  @Override
  public void onDeviceStateUpdated(@NonNull DeviceState deviceState) {

  }

  @Override
  public void onSuccess() {

  }

  @Override
  public void onCardReadersFound(@NonNull List<String> readerTypes) {
    controller.onCardReadersFound(readerTypes);
  }

  @Override
  public void onNoPairedDevicesFound() {
    controller.onNoPairedDevicesFound();
  }

  @Override
  public void onReaderConnecting(@NonNull String readerName) {
    controller.onReaderConnecting(readerName);
  }

  @Override
  public void onFailure() {

  }

  @Override
  public void onDisconnected(boolean ignored, String cardReaderName) {
    controller.onDisconnected(ignored, cardReaderName);
  }

  @Override
  public void onCancelled() {

  }

  @Override
  public void onActivityUpdateUiThread() {
    controller.onActivityUpdateUiThread();
  }

  @Override
  public void onCardReaderTypesFound(@Nullable List<String> readerTypes) {
    controller.onCardReaderTypesFound(readerTypes);
  }

  @Override
  public void onError(@NonNull CardData5 error, @Nullable SessionError errorInfo) {
    // The error must be a PaymentError, or this cast throws ClassCastException.
    controller.onError((PaymentError) error, errorInfo);
  }

  @Override
  public void onTransactionCompleted() {
    controller.onTransactionCompleted();
  }

  @Override
  public void onTransactionDataReceived(@NonNull TransactionData5 data) {
    controller.onTransactionDataReceived(data);
  }

  @Override
  public void onPrinterError(@NonNull FiscalStatus error) {

  }

  @Override
  public void onConfigurationCompleted() {
    controller.onConfigurationCompleted();
  }

  @Override
  public void onTransactionDataReceivedError(@NonNull TransactionData5 data) {
    controller.onTransactionDataReceivedError(data);
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onReconnectNeeded() {
    controller.onReconnectNeeded();
  }

  @Override
  public void onTransactionExecutionStatusChanged(@NonNull FlowState status) {
    controller.onTransactionExecutionStatusChanged(status);
  }

  @Override
  public void onCompleted(@NonNull TransactionResult2 result) {
    // The result is not passed on; only the call is logged.
    Log2.info("onCompleted");
  }

  @Override
  public void onNoop() {

  }

  @Override
  public void onNotAuthorized() {
    Log2.debug("notAuthorized");
  }

  @Override
  public void onWarnings(List devices) {

  }

  @Override
  public void onCodeError(ResponseCode code) {

  }

  @Override
  public void onAmountRequested() {
    // The controller is used as a BaseTransactionPresenter to reach its router and request id.
    BaseTransactionPresenter controller = this.controller;
    Objects.requireNonNull(controller);
    Log2.warn("onTransactionAmountRequested");
    // The payment view's timeout is set with the controller's request id.
    controller.router.getPaymentView().setTimeout(controller.requestId);
  }

  @Override
  public void setPrinter(@NonNull TaskResult printer) {
    // The printer goes to the transaction processor, not to the controller.
    controller.transactionProcessor.setPrinter(printer);
  }

  @Override
  public void onResult(int requestId) {
    // Without an activity, the repeat request is dropped silently.
    ActivityContext activity = controller.activity;
    if (activity != null) {
      activity.showRepeatDialog(requestId);
    }
  }

  @Override
  public void onErrorEvent(@NonNull CardData5 error) {
    // Same cast as onError; the message comes from errorMessageFor with no extra info, and the
    // response code (its category) goes along for the retry.
    controller.onErrorWithPossibilityToRetry(
        DialogUtils.errorMessageFor(error, null),
        ((PaymentError) error).category);
  }

  @Override
  public void onExecute() {
    // Execution is reported as completion to the transaction processor.
    controller.transactionProcessor.onComplete();
  }

  @Override
  public void onReceiveCardData(@NonNull CardReadResult cardData, boolean readAndBinVerified) {
    // The controller takes the two arguments in the opposite order.
    controller.onReceiveCardData(readAndBinVerified, cardData);
  }

  @Override
  public void onDeviceState(@NonNull DeviceState deviceState) {
    // Device state is forwarded as transaction details.
    controller.onTransactionDetailsReceived(deviceState);
  }

  /* ItemListView (the card reversal's reader search answers it, as TransactionCallbacks2 does)
     under this class's names. */
  @Override
  public void showItems(List types) { onCardReaderTypesFound(types); }

  /**
   * The serials list goes to the found-readers callback.
   */
  @Override
  public void showTags(List serials) { onCardReadersFound(serials); }

  /**
   * Clearing the list means no paired devices were found.
   */
  @Override
  public void clearItems() { onNoPairedDevicesFound(); }

  /**
   * The serial number is reported as the reader being connected.
   */
  @Override
  public void showError(String serialNumber) { onReaderConnecting(serialNumber); }

  /**
   * The flag and message map to onDisconnected's two arguments.
   */
  @Override
  public void showStatus(boolean connected, String message) { onDisconnected(connected, message); }

  /**
   * This is mapped to the configuration-completed callback.
   */
  @Override
  public void hideKeyboard() { onConfigurationCompleted(); }
}
