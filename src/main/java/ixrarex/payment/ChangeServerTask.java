package ixrarex.payment;

import android.content.Intent;
import android.widget.EditText;

import ru.fenvavo.basempos.splash.SplashActivity;

/**
 * Saves the address typed into the change-server dialog and restarts the app from the splash
 * screen, so that everything is set up again against the new server.
 */
public final class ChangeServerTask implements Runnable {
    public final ActivityContext host;
    public final EditText editText;

    public ChangeServerTask(ActivityContext host, EditText editText) {
        this.host = host;
        this.editText = editText;
    }

    @Override
    public final void run() {
        ActivityContext host = this.host;
        String address = editText.getText().toString().trim();
        ServerSettings.setServerAddress(host, host.getSessionApp().getAppConfig().debugMode, address);
        Log2.info("Server changed, application is being restarted...");
        Intent intent = new Intent(host, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
