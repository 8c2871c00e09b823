package ixrarex.payment;

import java.util.Set;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The step of a reader search that follows granted permissions: every module the reader connects
 * through (Bluetooth, audio, NFC) must be present and on. The first one that is not is told to the
 * user through the message sink and fails the search; with all of them on, the holder goes on.
 */
public final class LoadTask implements ValueEmitter {
    public final ResultHolder holder;
    public final Marker9 modules;
    public final Set connections;
    public final OperationFactory messages;

    public LoadTask(ResultHolder holder, Marker9 modules, Set connections, OperationFactory messages) {
        this.holder = holder;
        this.modules = modules;
        this.connections = connections;
        this.messages = messages;
    }

    @Override
    public void subscribe(ResultCallback2 callback) {
        ModuleAvailabilityChecker checker = (ModuleAvailabilityChecker) modules;
        for (Object item : connections) {
            ConnectionType connection = (ConnectionType) item;
            ModuleAvailabilityChecker.ModuleState state = checker.getModuleState(connection);
            if (state == ModuleAvailabilityChecker.ModuleState.ON) {
                continue;
            }
            boolean absent = state == ModuleAvailabilityChecker.ModuleState.ABSENT;
            int message;
            if (connection == ConnectionType.NFC) {
                message = absent ? R.string.nfc_absent_error : R.string.nfc_disabled_error;
            } else if (connection == ConnectionType.BLUETOOTH && !absent) {
                message = R.string.no_pair_instruction_go_to_settings;
            } else {
                message = R.string.unknown_error;
            }
            messages.accept(AppBase.getResourceString(R.string.error_main), AppBase.getResourceString(message));
            LocationStatusHolder failed = new LocationStatusHolder(absent
                    ? LocationStatusHolder.Status2.MODULE_ABSENT : LocationStatusHolder.Status2.MODULES_SWITCHED_OFF, connection);
            callback.onError(new IllegalStateException("Reader module " + failed.resolution + ": " + failed.status));
            return;
        }
        callback.onSuccess(holder);
    }
}
