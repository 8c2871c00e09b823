package ixrarex.payment;

import android.content.Intent;

/**
 * Waits for the settings screen opened for a module check: when the activity result with its
 * request code arrives, the module's state is read again and handed to the consumer.
 */
public final class ModuleResultListener implements ActivityResultListener {
    public final ModuleAvailabilityChecker checker;
    public final int requestCode;
    public final ChainableConsumer<ModuleAvailabilityChecker.ModuleState> consumer;
    public final ConnectionType moduleType;

    public ModuleResultListener(ModuleAvailabilityChecker checker, int requestCode,
            ChainableConsumer<ModuleAvailabilityChecker.ModuleState> consumer, ConnectionType moduleType) {
        this.checker = checker;
        this.requestCode = requestCode;
        this.consumer = consumer;
        this.moduleType = moduleType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not trusted: the user may have switched the module on and come back.
        if (requestCode == this.requestCode) {
            consumer.accept(checker.getModuleState(moduleType));
        }
    }
}
