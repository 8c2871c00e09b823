/*
 * Binds to an external SDK service and holds handler objects from its engine while connected.
 * bindSdkService starts a thread that retries the bind every three seconds until connected or
 * stopped is set. onServiceConnected resolves the engine, fetches the handlers under lock and
 * starts the listener. onServiceDisconnected clears them, stops the listener and binds again
 * unless stopped. appContext must be set before binding.
 */
package ixrarex.payment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public class SdkServiceConnector {

    public static SdkServiceConnector instance = null;
    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static SdkServiceConnector getInstance() {
        if (instance == null) {
            instance = new SdkServiceConnector();
        }
        return instance;
    }


    public SdkApiEngine engine = null;
    public Context appContext = null;
    /**
     * Guards the engine and handler fields while they are filled or cleared.
     */
    public Object lock = new Object();

    public final void bindSdkService() {
        // Skips the bind entirely when already connected or when appContext is still null.
        if (connected || appContext == null) {return;}
        Log.i("SdkApi", "bindSdkService begin");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // cnt counts attempts. Example: attempt 1 binds and sleeps 3 s. If nothing has
                // connected by then, attempt 2 first calls listener.stop and binds again, and this
                // repeats until the check at the loop head sees connected or stopped.
                int cnt = 0;
                while (true) {
                    if (connected || stopped) {break;}
                    if (cnt > 0 && listener != null) {
                        listener.stop();
                    }
                    cnt++;
                    Log.i("SdkApi", "bind Timer "+cnt);
                    Intent intent = new Intent();
                    // Action and package together pin the intent to one service in one app.
                    intent.setAction("com.melmerio.appsdk.api.service");
                    intent.setPackage("com.melmerio.appsdk.api");
                    try {
                        if (appContext != null) {
                            appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Each field holds whatever its getter in onServiceConnected returns, and the field names do
     * not match the getters, so check the assignment before using one. All are null until the
     * first connection and again after a disconnect.
     */
    public MagCardHandler deviceService = null;
    public PiccHandler printService = null;
    public ICHandler cryptoService = null;
    public CommHandler cardReaderService = null;
    public DevinformHandler emvService = null;
    public LcdHandler networkService = null;
    public PedHandler configService = null;
    public PrinterHandler logService = null;
    public Rs232Handler updateService = null;
    public SystemHandler dataService = null;
    public ScanHandler reportService = null;
    public HsmHandler tokenService = null;
    public SignHandler paymentService;
    public TaxControl sessionService = null;
    public CardHandler settingsService = null;
    public CardReaderService statusService = null;
    public ApnHandler accountService = null;
    public ContactlessHandler receiptService = null;
    public CardCallbackService cardService;
    public AidlCallback keyService;
    public FingerHandler scannerService = null;
    public PrinterService2 terminalService;

    /**
     * Volatile so the retry thread sees changes made by the connection callbacks.
     */
    public volatile boolean connected = false;
    /**
     * Started after each connection, and stopped on disconnect and before every retry after the
     * first.
     */
    public Lifecycle4 listener = null;
    public volatile boolean stopped = false;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("SdkApi", "ServiceConnected");
            synchronized (lock) {
                int transactionCode = SdkApiEngine.Stub.TRANSACTION_zero;
                if (service == null) {
                    engine = null;
                } else {
                    // Standard binder lookup: an engine in the same process is used directly;
                    // otherwise the binder is wrapped in a Proxy2.
                    IInterface localInterface = service.queryLocalInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    engine = localInterface != null && localInterface instanceof SdkApiEngine ? (SdkApiEngine) localInterface : new SdkApiEngine.Stub.Proxy2(service);
                }
                // Handlers are fetched in order. A RemoteException stops at the failing getter and
                // leaves the later fields unchanged, and connected is still set to true after the
                // block.
                try {
                    deviceService = engine.getMagHandler();
                    printService = engine.getPiccHandler();
                    cryptoService = engine.getIcCardHandler();
                    cardReaderService = engine.getCommHandler();
                    emvService = engine.getDevinformHandler();
                    networkService = engine.getLcdHandler();
                    configService = engine.getPedHandler();
                    logService = engine.getPrinterHandler();
                    updateService = engine.getRs232Handler();
                    dataService = engine.getSystemHandler();
                    reportService = engine.getScanHandler();
                    tokenService = engine.getHsmHandler();
                    paymentService = engine.getSignHandler();
                    sessionService = engine.getTaxControlHandle();
                    settingsService = engine.getAt88scXXHandler();
                    statusService = engine.getAt24cXXHandler();
                    accountService = engine.getApnHandler();
                    receiptService = engine.getContactlessHandler();
                    cardService = engine.getSmHandler();
                    keyService = engine.getWifiProbeHandler();
                    scannerService = engine.getFingerHandler();
                    terminalService = engine.getLocationHandler();
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
                connected = true;
            }
            // Called after leaving the lock, so the listener never runs while lock is held.
            if (listener != null) {
                listener.start();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("SdkApi", "ServiceDisconnected");
            // The engine, every handler and connected are cleared in one locked block.
            synchronized (lock) {
                deviceService = null;
                printService = null;
                cryptoService = null;
                engine = null;
                cardReaderService = null;
                emvService = null;
                networkService = null;
                configService = null;
                logService = null;
                updateService = null;
                dataService = null;
                reportService = null;
                tokenService = null;
                paymentService = null;
                sessionService = null;
                settingsService = null;
                statusService = null;
                accountService = null;
                receiptService = null;
                scannerService = null;
                cardService = null;
                keyService = null;
                terminalService = null;
                connected = false;
            }
            if (listener != null) {
                listener.stop();
            }
            // connected is now false, so bindSdkService starts a fresh retry thread, provided
            // appContext is still set.
            if (!stopped) {
                bindSdkService();
            }
        }
    };

}
