/*
 * Drives a card-reader firmware update flow on top of CardReaderController. onConnectionStart
 * accepts only the operation type whose ordinal is 10. It then installs a FirmwareUpdateCallback
 * on the shared reader view and shows progress. Results and errors come back through
 * onUpdateResult and showUpdateError. For UPDATE_FIRMWARE these post UI tasks, and for any other
 * type they finish the activity. updateType must be set before onConnectionStart runs.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Контроллер дополнительных операций (обновление прошивки)
 *
 *
 */
public class AdditionalOperationController extends CardReaderController<CardReaderConfig> {

    /**
     * Must be assigned before onConnectionStart, which calls ordinal() on it; a null value there
     * throws NullPointerException.
     */
    public CardOperationType updateType;

    public AdditionalOperationController(ActivityContext activity, NavigationRouter router) {
        super(activity, router, new CardReaderConfig(new CardReaderConfig.Builder()));
    }

    @Override
    public void showConnectingDevice(String message) {
        // The command carries only the current device, and is sent with the TRY_TO_CONNECT status
        // and NoOpListener.INSTANCE as its listener.
        ReaderCommand.Builder commandBuilder = new ReaderCommand.Builder();
        commandBuilder.device = device;
        ReaderCommand writeBufferCommand = commandBuilder.build();
        ReaderView readerFragment = ReaderProvider.getReader();
        ReaderStatus connectingDevice = ReaderStatus.TRY_TO_CONNECT;
        readerFragment.showDevice(message);
        Listener4 onDeviceConnectedListener = NoOpListener.INSTANCE;
        sendCommand(connectingDevice, writeBufferCommand, onDeviceConnectedListener);
    }

    @Override
    public void sendCommand(ReaderStatus status, ReaderCommand command,
                            Listener4 callback) {
        ScreenFragment fragment = DialogUtils.createStepHandler(status, command, callback);
        // Posting through runOnUiThread keeps the fragment swap on the UI thread, whatever thread
        // calls sendCommand.
        activity.runOnUiThread(new FragmentSwapTask(activity, fragment));
    }

    @Override
    public void onConnectionStart() {
        // only the operation type with ordinal 10 is handled by this controller
        if (updateType.ordinal() != 10) {
            throw new IllegalArgumentException("Illegal operation type in Additional operation flow controller");
        }
        // The firmware callback is installed on the reader before the progress dialog appears.
        ReaderProvider.getReader().setCallback(new FirmwareUpdateCallback(this));

        activity.showProgressDialog();
    }

    public void showUpdateError(String errorHex, ResponseCode responseCode) {
        // When ExternalErrorChecker.check returns true the error counts as handled and no error
        // screen is shown.
        if (new ExternalErrorChecker(activity).check(responseCode)) {
            return;
        }

        if (updateType == CardOperationType.UPDATE_FIRMWARE) {
            activity.runOnUiThread(new UpdateErrorTask(this, R.string.on_false_update_firmware_description, responseCode, errorHex));
        } else {
            // Any other operation type closes the activity without showing the error.
            activity.finish();
        }
    }

    @Override
    public void onDeviceConnected(CardReaderTypeToUse readerType) {
        final ReaderView readerElement = ReaderProvider.getReader();
        onDeviceSelected(readerType, readerElement);
    }

    /**
     * Synchronized on the controller, so result callbacks arriving from different threads are
     * processed one after another.
     */
    public synchronized void onUpdateResult(Notification2 result) {
        if (new ExternalErrorChecker(activity).check(result)) {
            return;
        }

        if (updateType == CardOperationType.UPDATE_FIRMWARE) {
            activity.runOnUiThread(new UpdateResultTask(this, result));
        } else {
            activity.finish();
        }
    }

    @Override
    public boolean canProceed() {
        // This controller always reports that it cannot proceed.
        return false;
    }

    @Override
    public ReaderView getReaderView() {
        return ReaderProvider.getReader();
    }
}
