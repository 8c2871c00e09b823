/*
 * Handles the outcomes of authorizing an external application. On a token request, it stores a
 * TokenData built from the access token and the terminal's token settings in the session, then
 * either advances the current token state or cancels it. On success, it resets the session and
 * applies any stored fiscal driver type. If a known device with compact layout has no printer yet,
 * it registers one before running the success callback; otherwise the callback runs at once.
 * Failures and cancellation go to the CallbackWrapper's error handler.
 */
package ixrarex.payment;

import java.util.Objects;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ExternalApplicationFlow implements AuthorizationListener {
    public final Marker18 listener;
    public final String accessToken;
    public final ExternalApplicationActivity activity;

    @Override
    public void onResultCode(int netResultCode) {
        // The network result code is passed straight to the activity, which shows its repeat
        // dialog.
        activity.showRepeatDialog(netResultCode);
    }

    @Override
    public void onTokenRequired() {
        // Token settings are decoded from the serialized form kept in the app configuration.
        TokenSettings currentTerminalSettings = (TokenSettings) new TokenSettingsMapper().map(activity.getSessionApp().getAppConfig().serializedTokenSettings);
        CommandRunner commandRunner = ((InterfaceManager) activity.getSessionApp().coreClient.base).authController;
        TokenData tokenParams = new TokenData(accessToken, currentTerminalSettings);
        SessionStore sink = commandRunner.sink;
        // The token is stored under "token" before the state check, so it is already in the
        // session when the command runs.
        sink.putOrRemove(sink.sessionValues, "token", tokenParams);
        // Locking the runner's state keeps the current listener from changing between the
        // instanceof check and the command dispatch.
        synchronized (commandRunner.state) {
            InterfaceManager interfaceManager = commandRunner.state;
            TransactionListener5 currentState = interfaceManager.listener;
            if (currentState instanceof TokenState) {
                TokenStateCommand action = new TokenStateCommand((TokenState) currentState, commandRunner.sink, interfaceManager);
                // The command is executed against the queue's previous entry and the current
                // listener.
                commandRunner.executeCommand(commandRunner.queue.getPrevious(), interfaceManager.listener, action);
            } else {
                // Any state other than TokenState is cancelled rather than given the token.
                currentState.onCancel();
            }
        }

    }

    @Override
    public void onCompleted(AuthorizationOutcome status) {
        if (status.result == ResultStatus.SUCCESS) {
            // The listener must be a CallbackWrapper; the cast throws ClassCastException
            // otherwise.
            CallbackWrapper wrapper = (CallbackWrapper) this.listener;
            Objects.requireNonNull(wrapper);
            Log2.info("External API authorisation completed");
            wrapper.owner.getNavigator().sessionManager.reset();
            ExternalAppBridge bridge = wrapper.owner;
            NavigationRouter router = wrapper.state;
            Runnable successCallback = wrapper.action;

            TerminalConfig3 terminalConfig = bridge.getNavigator().getAppConfig();

            DriverTypeMapper modelMapper = new DriverTypeMapper();
            // The stored report sink is mapped to a FiscalDriverType, which is null when it does
            // not map.
            FiscalDriverType storedReaderType = (FiscalDriverType) modelMapper.map(terminalConfig.reportSink);

            // A stored report sink is applied only when it maps to a non-null FiscalDriverType;
            // otherwise the current fiscal driver stays.
            if (storedReaderType != null) {
                CommandRunner deviceManager = router.getProvider();
                synchronized (deviceManager.state) {
                    deviceManager.router.setDeviceType(storedReaderType);
                }
            }

            // Registration is considered only when DeviceMatcher recognises the device and the app
            // configuration has compactLayout set.
            boolean needsPrinterRegistration = DeviceMatcher.isKnownDevice() && bridge.getNavigator().getAppConfig().compactLayout;

            if (needsPrinterRegistration && router.getPrinterStore().getPrinter() == null) {
                RegistrationPrinterPresenter presenter = new RegistrationPrinterPresenter(router, new ConfigProvider3(bridge));
                PrinterCallback3 callback3 = new PrinterCallback3(bridge, successCallback);
                // The operation kind is set to UNKNOWN before the presenter starts.
                presenter.operationKind = OperationKind2.UNKNOWN;
                // Printer registration starts only after the presenter's Bluetooth requirement is
                // met. PrinterCallback3 then gets the bridge and the success callback.
                presenter.requireBluetoothEnabled(new PrinterStarter(presenter, callback3));
            } else {
                Log2.debug("Printer has already been registered");
                successCallback.run();
            }
        } else {
            Marker18 marker18 = this.listener;
            // The failure status's error is mapped to an ErrorDetail before it reaches the error
            // handler.
            ErrorDetail cause = new ErrorMapper().fromStatus(status.error);
            ((CallbackWrapper) marker18).errorHandler.accept(cause);
        }

    }

    /**
     * Cancellation passes null, so the error handler must accept a null cause.
     */
    @Override
    public void onCancel() {
        ((CallbackWrapper) listener).errorHandler.accept(null);
    }

    public ExternalApplicationFlow(Marker18 listener, String accessToken, ExternalApplicationActivity activity) {
        this.listener = listener;
        this.accessToken = accessToken;
        this.activity = activity;
    }
}
