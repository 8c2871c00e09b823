package ixrarex.payment;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A reader built into the device (or attached to it) rather than paired over Bluetooth: the
 * search finds it under the device's name, and connecting to that name connects at once. Its
 * card interface is driven by its vendor's kernel, which the app does not carry, so a card read
 * it is asked for is declined as the reader being unable to read the card.
 */
public abstract class BuiltInTerminal extends TerminalBase<Object> {

    public BuiltInTerminal(Context context, TerminalListener listener) {
        super(context, listener);
        this.presenter = new TransactionSession<>(CardData2::new, new SessionResultMapper(), new TerminalClock());
    }

    /** The names the search reports; the device's own model by default. */
    public List<String> findDevices() {
        List<String> devices = new ArrayList<>();
        devices.add(Build.MODEL);
        return devices;
    }

    /** Whether the reader can be used now. */
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void start() {
        super.start();
        if (!isAvailable()) {
            this.channel.onReaderError();
        } else {
            // connected at once under the device's name: a SmartPOS or SoftPOS run asks no one to pick
            // its device (DeviceEventHandler.showTags), so no one would
            connect(findDevices().get(0));
        }
    }

    @Override
    public void connect(String name) {
        super.connect(name);
        if (isAvailable() && findDevices().contains(name)) {
            this.channel.onReaderConnected();
        } else {
            this.channel.onReaderError();
        }
    }

    /** The device's model, build and Android version, and its serial number where the app may read it. */
    @Override
    public void requestDeviceInformation(InfoRequest2 request) {
        ResponseHolder info = new ResponseHolder();
        info.first = Build.MODEL;
        info.second = Build.DISPLAY;
        info.third = Build.VERSION.RELEASE;
        info.headers = new HashMap<>();
        try {
            info.headers.put("serialNumber", Build.getSerial());
        } catch (SecurityException e) {
            // without the phone state permission the serial number stays unknown
        }
        readerInfo = info;
        request.onDeviceInfo(info);
    }

    @Override
    public void stop() {
        this.channel.onReaderDisconnected();
    }

    @Override
    public void startTransaction(TerminalContext context, KeyRequest keyRequest, CardActionHolder cardActions,
                                 LimitRequest limitRequest, TransactionTag tagCreator, RequestFactory requestFactory) {
        super.startTransaction(context, keyRequest, cardActions, limitRequest, tagCreator, requestFactory);
        Log2.error(getClass().getSimpleName() + ": the reader's card kernel is not available, the card read is declined");
        this.presenter.flags.finalized = true;
        TransactionResponse.Builder builder = new TransactionResponse.Builder(this.presenter.flags);
        builder.authorizationStatus = AuthorizationStatus.NO_REQUIRES;
        onTransactionDecline(builder.build());
    }
}
