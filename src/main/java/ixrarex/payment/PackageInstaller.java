package ixrarex.payment;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Installs the downloaded reader update (saved under the reader's firmware version, as
 * ConfigManager.saveFirmware keeps it) through the system's package installer, and restarts the
 * reader's session once it is installed.
 */
public class PackageInstaller {
    public final DisconnectHelper device;

    public PackageInstaller(DisconnectHelper device) {
        this.device = device;
    }

    /**
     * Writes the saved update into an install session and commits it; the operation hears the
     * outcome on the main thread.
     */
    public void install(final InstallOperation operation) {
        Handler main = new Handler(Looper.getMainLooper());
        Context context = AppContextHolder.getInstance().contextProvider.get();
        String version = ConfigManager.getInstance().readerConfig.firmwareVersion;
        byte[] update = SecureStorage.getInstance().readOrDefault("CurrentFirmware" + version, null);
        if (update == null) {
            main.post(new InstallFailure(operation));
            return;
        }
        final android.content.pm.PackageInstaller system = context.getPackageManager().getPackageInstaller();
        try {
            final int sessionId = system.createSession(new android.content.pm.PackageInstaller.SessionParams(
                    android.content.pm.PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            // Registered before the commit, so the outcome can't pass unheard.
            final android.content.pm.PackageInstaller.SessionCallback callback = new android.content.pm.PackageInstaller.SessionCallback() {
                @Override
                public void onCreated(int id) {
                }

                @Override
                public void onBadgingChanged(int id) {
                }

                @Override
                public void onActiveChanged(int id, boolean active) {
                }

                @Override
                public void onProgressChanged(int id, float progress) {
                }

                @Override
                public void onFinished(int id, boolean success) {
                    if (id == sessionId) {
                        system.unregisterSessionCallback(this);
                        operation.onInstalled(success);
                    }
                }
            };
            system.registerSessionCallback(callback, main);
            try {
                try (android.content.pm.PackageInstaller.Session session = system.openSession(sessionId)) {
                    try (OutputStream out = session.openWrite(version, 0, update.length)) {
                        out.write(update);
                        session.fsync(out);
                    }
                    PendingIntent sender = PendingIntent.getBroadcast(context, sessionId,
                            new Intent().setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
                    session.commit(sender.getIntentSender());
                }
            } catch (IOException e) {
                system.unregisterSessionCallback(callback);
                system.abandonSession(sessionId);
                throw e;
            }
        } catch (IOException e) {
            Log2.error(e);
            main.post(new InstallFailure(operation));
        }
    }

    /** Restarts the reader's session after the update; the callback runs once it is back. */
    public void restart(Callback2 callback) {
        device.connection.beginSession(callback);
    }

    /** Tells the operation its install failed. */
    public static final class InstallFailure implements Runnable {
        public final InstallOperation operation;

        public InstallFailure(InstallOperation operation) {
            this.operation = operation;
        }

        @Override
        public void run() {
            operation.onInstalled(false);
        }
    }
}
