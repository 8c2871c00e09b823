/*
 * Runs a queue of configuration steps against a payment terminal, one step at a time. Each step
 * gets bytes either from a raw app resource or by downloading them through the terminal API. It
 * hashes the bytes with SHA-1 and compares the result with the hash stored in ConfigManager's
 * configuration. A step that needs no install moves straight to the next one. Changed data is sent
 * with updateConfig, and LoadConfigCallback then records the new hash, saves the configuration,
 * waits the step's delay and continues. The run ends with listener.onStart, and an update error
 * goes to listener.onError instead.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public class ConfigUpdater
        implements Command {
    public DisconnectHelper terminal;
    public CommandCallback listener;
    /**
     * Left null by the callback-only constructor; only the download branch of loadConfig reads it.
     */
    public ConfigRequest request;
    public RawResourceReader rawReader;

    /**
     * Pending steps, polled from the head by onResult and processNext, so an instance walks them
     * once.
     */
    public Queue<ConfigStep> steps;

    public StatusListener2 finisher;

    public ConfigUpdater(ConfigRequest request, StatusListener2 callback) {
        this.request = request;
        this.finisher = callback;

        steps = new LinkedList<>();
        // Six steps in this fixed order, all without a delay.
        steps.add(new ConfigStep(ConfigType.CAKEYS_CONFIG, 0));
        steps.add(new ConfigStep(ConfigType.CONTACTLESS_CONFIG, 0));
        steps.add(new ConfigStep(ConfigType.ICCAPP_CONFIG, 0));
        steps.add(new ConfigStep(ConfigType.CURRENCY_CONFIG, 0));
        steps.add(new ConfigStep(ConfigType.SECURITYMODE_CONFIG, 0));
        steps.add(new ConfigStep(ConfigType.TERMINAL_CONFIG, 0));

        rawReader = new RawResourceReader(ConfigManager.getInstance().contextProvider.get());
    }

    public ConfigUpdater(final StatusListener2 callback) {
        this.finisher = callback;
        steps = new LinkedList<>();
        // One master-config step that waits 2 seconds after a successful update.
        steps.add(new ConfigStep(ConfigType.MASTER_CONFIG, 2));

        rawReader = new RawResourceReader(ConfigManager.getInstance().contextProvider.get());
    }

    @Override
    public void onResult(DisconnectHelper context, CommandCallback callback) {
        // Both fields must be stored before the first step, because loadConfig reads terminal.api
        // and processNext reports through listener.
        this.terminal = context;
        this.listener = callback;

        // Both constructors queue at least one step, so the first poll on a new instance returns a
        // step.
        loadConfig(steps.poll());
    }

    /**
     * Загрузка конфигурации и её установка на терминал, если она изменилась.
     *
     * @param step Целевой тип загружаемой конфигурации
     */
    public final void loadConfig(ConfigStep step) {
        final ConfigType type = step.type;

        byte[] data;
        // Raw resources are looked up by name with the last extension cut off, e.g. "keys.json"
        // becomes "keys". No context, a missing resource or an IO error all leave data null, which
        // later skips the step.
        if (type.rawResource) {
            String name = type.resourceName;
            if (name.contains(".")) {
                name = name.substring(0, name.lastIndexOf("."));
            }
            if (name != null) {
                Context context = rawReader.context;
                if (context != null) {
                    try (InputStream stream = context.getResources()
                                .openRawResource(context.getResources().getIdentifier(name, "raw", context.getPackageName()))) {
                        data = new byte[stream.available()];
                        stream.read(data);
                    } catch (IOException | Resources.NotFoundException e) {
                        data = null;
                    }
                } else {
                    data = null;
                }
            } else {
                data = null;
            }
        } else {
            // The download request takes serial, model and extras from the request's key source,
            // plus its key type code and users, and leaves the fifth field null.
            RequestParams params = new RequestParams(
                    request.keysSource.serial,
                    request.keysSource.model,
                    request.keyType.code,
                    request.users,
                    null,
                    request.keysSource.extras.value
            );
            TerminalApi api = terminal.api;
            ConfigDownloadRequest downloadRequest = (ConfigDownloadRequest) new RequestParamsMapper().map(params);
            data = api.downloadConfig(downloadRequest, toFileType(type));
        }

        String signature = null;
        if (data != null) {
            try {
                // The hex SHA-1 of the bytes is the value kept per config type; if the algorithm
                // is unavailable, the signature stays null.
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                signature = AppUtils.bytesToHex(digest.digest(data));
            } catch (NoSuchAlgorithmException e) {
                Log2.error(e);
            }
        }

        String value;
        // The stored hash is picked by the type's ordinal, and ordinals outside 1 to 8 give null.
        // With no configuration at all, the stored value is the empty string.
        if (ConfigManager.getInstance().getConfiguration() != null) {
            ConfigData config = ConfigManager.getInstance().getConfiguration();
            switch (type.ordinal()) {
                case 1:
                    value = config.iccAppHash;
                    break;
                case 2:
                    value = config.caKeysHash;
                    break;
                case 3:
                    value = config.contactlessHash;
                    break;
                case 4:
                    value = config.currencyHash;
                    break;
                case 5:
                    value = config.securityModeHash;
                    break;
                case 6:
                    value = config.terminalHash;
                    break;
                case 7:
                    value = config.bootHash;
                    break;
                case 8:
                    value = config.masterHash;
                    break;
                default:
                    value = null;
                    break;
            }
        } else {
            value = "";
        }

        // A step is skipped when there is no data, when a raw resource already has a non-empty
        // stored hash, or when a download has no hash or the same hash as stored. Example: a
        // download whose hash equals the stored one skips, and one that differs is sent. With no
        // configuration, the stored value is "", so a raw resource is installed.
        if (data == null || (type.rawResource ? (value != null && !"".equals(value)) : (signature == null || signature.equals(value)))) {
            processNext();

            return;
        }

        // Captured for the callback, which writes it only after the terminal reports success.
        final String newHash = signature;

        TerminalApi api = terminal.api;
        TrackerState state = new TrackerState();
        api.updateConfig(
                data, toFileType(type),
                new CommandCallbackTracker(state, new LoadConfigCallback(newHash, type, step.delay))
        );
    }

    // Тип файла на терминале для шага конфигурации
    private static FileType toFileType(ConfigType type) {
        switch (type.ordinal()) {
            case 1:
                return FileType.ICCAPP_CONFIG;
            case 2:
                return FileType.CAKEYS_CONFIG;
            case 3:
                return FileType.CONTACTLESS_CONFIG;
            case 4:
                return FileType.CURRENCY_CONFIG;
            case 5:
                return FileType.SECURITYMODE_CONFIG;
            case 6:
                return FileType.TERMINAL_CONFIG;
            case 7:
                return FileType.BOOT_CONFIG;
            case 8:
                return FileType.MASTER_CONFIG;
            case 9:
                return FileType.FIRMWARE;
            default:
                return FileType.UNKNOWN;
        }
    }

    /**
     * Starts the next queued step or, when none remain, reports completion through
     * listener.onStart. Skipped steps call back into loadConfig directly, so a run of skips nests
     * deeper on the stack.
     */
    public final void processNext() {
        if (!steps.isEmpty()) {
            loadConfig(steps.poll());
        } else {
            listener.onStart();
        }
    }

    /**
     * Handles one updateConfig call and keeps that step's type, delay and new hash, so completion
     * is recorded against the right stored field.
     */
    private class LoadConfigCallback implements ResultCallback {

        ConfigType type;
        int delay;
        String newHash;

        LoadConfigCallback(String newHash, ConfigType type, int delay) {
            this.newHash = newHash;
            this.type = type;
            this.delay = delay;
        }

        @Override
        public void onStarted() {
            listener.onStart();
        }

        @Override
        public void onFinished() {
            ConfigManager manager = ConfigManager.getInstance();
            Log2.debug("setConfigurationData");
            // The hash is stored only if a configuration exists and hashing succeeded, but the
            // step still counts as done and the run continues either way.
            if (manager.configuration != null && newHash != null) {
                ConfigData config = manager.getConfiguration();
                switch (type.ordinal()) {
                    case 1:
                        config.iccAppHash = newHash;
                        break;
                    case 2:
                        config.caKeysHash = newHash;
                        break;
                    case 3:
                        config.contactlessHash = newHash;
                        break;
                    case 4:
                        config.currencyHash = newHash;
                        break;
                    case 5:
                        config.securityModeHash = newHash;
                        break;
                    case 6:
                        config.terminalHash = newHash;
                        break;
                    case 7:
                        config.bootHash = newHash;
                        break;
                    case 8:
                        config.masterHash = newHash;
                        break;
                    default:
                        break;
                }
                synchronized (manager) {
                    manager.configuration.owner = manager.getConfiguration();
                    manager.saveConfiguration();
                }
            }

            finisher.setActive(true);

            // A positive delay blocks the calling thread for that many seconds before the next
            // step, e.g. 2 seconds for the master step. An interrupt is logged and the run goes
            // on.
            if (delay > 0) {
                try {
                    TimeUnit.SECONDS.sleep(delay);
                } catch (InterruptedException e) {
                    Log2.error(e);
                }
            }

            processNext();
        }

        @Override
        public void onResult(ErrorInfo errorInfo) {
            listener.onError(PaymentError.fromResult(errorInfo));
        }
    }
}
