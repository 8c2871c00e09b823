/*
 * Drives card reader setup. runSetupFlow branches on the configured source: ordinal 1 downloads a
 * firmware file, and ordinal 2 runs a reader update chosen by connection type. Both paths report
 * back through a SetupCallbacks instance. Its callbacks re-enter this same object: start and
 * download success rerun runSetupFlow, onPrepareConfiguration runs prepareConfiguration, and
 * failures go to reportError. prepareConfiguration builds an ordered list of reader commands and
 * starts the first one, handing the rest to a ConfigCommandChain. Every error path ends in
 * reportError, which disconnects the reader with a callback that carries the error.
 */
package ixrarex.payment;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

public class CardreaderSetup {

    public final DisconnectHelper reader;
    public final ConfigRequest config;
    public final PaymentListener2 listener;

    public CardreaderSetup(DisconnectHelper device, ConfigRequest readerConfig, PaymentListener2 listener) {
        this.reader = device;
        this.config = readerConfig;
        this.listener = listener;
    }

    public final void runSetupFlow() {
        DisconnectHelper device = reader;
        // A new callback object is made on each run, but all of its methods act on this same
        // CardreaderSetup.
        SetupCallbacks setupCallbacks = new SetupCallbacks(null);

        Context appContext = AppEnvironment.getInstance().contextRef.get();
        LocalFileManager localFileManager = new LocalFileManager();
        String cardreaderFirmwareFileName = ConfigManager.getInstance().readerConfig.firmwareFileName;
        NewFirmwareInfo2 newFirmwareInfo =  new NewFirmwareInfo2(appContext, localFileManager.storageDir, cardreaderFirmwareFileName);

        // The listener must be a PaymentResponder, or this cast throws ClassCastException before
        // any setup step runs.
        PaymentResponder paymentResponder = (PaymentResponder) listener;
        paymentResponder.callback.notifyStarted();

        // Used for every source or connection ordinal that has no case below.
        PaymentError initializationError = PaymentError.UNKNOWN;

        AppEnvironment environment = AppEnvironment.getInstance();
        String serial = ((KeyValueStorage) environment.storage).get("CardreaderSerialNumberTitle", null, String.class);
        String statusKey = ((KeyValueStorage) environment.storage).get("FirmwareUpdateStatusTitle", "UNKNOWN", String.class);
        if (statusKey != null) {
            // Status lookup whose result is not used
            FirmwareUpdateStatus[] statuses = FirmwareUpdateStatus.values();
            for (int i = 0; i < 4 && !statuses[i].key.equals(statusKey); i++) {
            }
        }
        String url = ((KeyValueStorage) environment.storage).get("FirmwareUpdateUrlTitle", null, String.class);

        // Source ordinal 0 and anything above 2 fall through to default and report UNKNOWN.
        switch (ConfigManager.getInstance().readerConfig.source.ordinal()) {
            case 1:
                new FileDownloader(newFirmwareInfo, localFileManager).enqueueDownload(setupCallbacks);
                break;

            case 2:
                switch (ConfigManager.getInstance().configuration.connectionType.ordinal()) {
                    case 1:
                        new ReaderUpdateStep(device).run(setupCallbacks);
                        break;

                    case 2:
                        ContextHolder3 localContext = new ContextHolder3(device);
                        UpdateResultHandler callback = new UpdateResultHandler(localContext, setupCallbacks);
                        Holder target = new Holder();
                        // The session result reaches UpdateResultHandler through ProxyCallback,
                        // and UpdateResultHandler holds setupCallbacks to continue or fail the
                        // flow.
                        device.connection.beginSession(new ProxyCallback(target, callback));
                        break;

                    default:
                        reportError(this, initializationError);
                }

                break;

            default:
                reportError(this, initializationError);
        }
    }

    /**
     * Commands are queued in a fixed order: enable contactless if forceReload is set, application
     * ids if either id list is non-empty, public keys if their hash changed, one command per
     * keyMap entry sorted by key, the config update if enabled, and always the soft reboot last.
     */
    public final void prepareConfiguration() {
        boolean isTest = RuntimeFlags.getInstance().testMode;

        ConfigCommandChain configCallback = new ConfigCommandChain(isTest);
        DisconnectHelper scope = reader;
        ConfigRequest readerConfig = config;
        PaymentListener2 finalCallback = listener;

        // The chain is reset to not cancelled before any command of this run executes.
        configCallback.cancelled = false;
        Log2.log("prepareConfigurationCommands");
        LinkedList<Command> commands = new LinkedList<>();

        if (readerConfig.forceReload) {
            ActionStarter enableCommand = new ActionStarter();
            commands.add(enableCommand);
            Log2.log("EnableContactlessCommand added");
        }

        ConfigParams applicationOrder = readerConfig.keysSource;
        if (null != applicationOrder
                && (!applicationOrder.contactIds.isEmpty() || !applicationOrder.contactlessIds.isEmpty())) {
            PaymentStarter writeApplicationIdsCommand = new PaymentStarter(applicationOrder);
            commands.add(writeApplicationIdsCommand);
            Log2.log("WriteApplicationIdsCommand added");
        }

        List<StringQuintet> keys = readerConfig.keyType.keys;

        if (keys != null && !keys.isEmpty()) {
            PublicKeyHolder publicKeyHolder = PublicKeyHolder.getInstance();
            // Keys count as unchanged purely by List.hashCode. The stored hash is replaced with
            // the new one only once the reader confirms the key write (PublicKeyLoader).
            Integer keysHashCode = Integer.valueOf(keys.hashCode());
            Log2.log("setPublicKeysListHashCode");
            PublicKeySet state = publicKeyHolder.keys;
            // When no key state is held, publicKeysEqual keeps whatever static value an earlier
            // run left in it.
            if (state != null && keysHashCode != null) {
                Integer storedHashCode = state.keysHashCode;
                if (storedHashCode != null) {
                    Log2.log("isPublicKeysEquals check");
                    PublicKeyHolder.publicKeysEqual = keysHashCode.equals(storedHashCode);
                } else {
                    Log2.log("isPublicKeysEquals false");
                    PublicKeyHolder.publicKeysEqual = false;
                }
            }
            Log2.log("isPublicKeysEquals " + PublicKeyHolder.publicKeysEqual);

            // For example, with a stored hash of 42 and a new list hashing to 42, no write command
            // is queued, while a new hash of 43 queues PublicKeyLoader.
            if (!PublicKeyHolder.publicKeysEqual) {
                PublicKeyLoader writePublicKeysCommand = new PublicKeyLoader(readerConfig.keyType);
                commands.add(writePublicKeysCommand);
                Log2.log("WritePublicKeysCommand added");
            }
        }

        // keyMap entries pass through NonNullValuePredicate, are sorted by EntryKeyComparator, and
        // each one is given to ParameterCommandAdder, which appends to commands.
        Pipeline entries = ByteArrayUtil.asPipeline(readerConfig.keyMap.entrySet());
        Pipeline filtered = ((IterablePipeline) entries).filter(NonNullValuePredicate.INSTANCE);
        new SortedPipeline<>((IterablePipeline) filtered, EntryKeyComparator.INSTANCE)
                .forEach(new ParameterCommandAdder(configCallback, readerConfig, commands));


        if (AppEnvironment.getInstance().configUpdateEnabled){
            ConfigUpdater configUpdater = new ConfigUpdater (readerConfig, configCallback);
            commands.add(configUpdater);
        }

        // Added without any condition, so the reboot runs after every configuration write queued
        // above.
        RequestHandler4 softRebootCommand = new RequestHandler4(configCallback);
        commands.add(softRebootCommand);

        // The chain state must be set before the first execute, because that command reports back
        // to configCallback, which reads pending, scope and finalCallback.
        configCallback.pending = commands;
        configCallback.scope = scope;
        configCallback.finalCallback = finalCallback;

        if (!commands.isEmpty()) {
            // Only the first command runs here, and the others stay queued in
            // configCallback.pending.
            Command nextCommand = configCallback.pending.remove();
            nextCommand.execute(configCallback.scope, configCallback);
        } else {
            ((PaymentResponder) finalCallback).cancel();
        }
    }

    /**
     * Each setup failure ends here: the reader is disconnected, and the error travels with the
     * DisconnectErrorCallback.
     */
    public static void reportError (CardreaderSetup setup, PaymentError error) {
        setup.reader.disconnect(new DisconnectErrorCallback(setup, error));
    }

    /**
     * Routes setup, download, install and reboot events back into this instance. Both start and
     * onSuccess (download done) rerun the whole flow from the beginning.
     */
    public class SetupCallbacks implements SetupCallback, DownloadCallback, InstallCallback {

        @Override
        public void onPrepareConfiguration() {
            prepareConfiguration();
        }

        @Override
        public void onSuccess() {
            runSetupFlow();
        }

        @Override
        public void start() {
            runSetupFlow();
        }

        @Override
        public void stop() {
            reportError(CardreaderSetup.this, PaymentError.INSTALL_ERROR);
        }

        @Override
        public void onFailure() {
            reportError(CardreaderSetup.this, PaymentError.DOWNLOAD_ERROR);
        }

        /**
         * Reboot failures end setup with REBOOT_ERROR, through the same disconnect path as
         * download and install failures.
         */
        @Override
        public void onRebootError() {
            reportError(CardreaderSetup.this, PaymentError.REBOOT_ERROR);
        }

        public SetupCallbacks(DisconnectErrorCallback marker) {
        }
    }
}
