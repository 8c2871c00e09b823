package ixrarex.payment;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * The card reader side of the SDK core; one per process (getInstance). It keeps the secure
 * session that the processing server opens for the reader's data.
 */
public class CardReaderManager {

    public static CardReaderManager instance;

    public static final SecureSessionState sessionState = new SecureSessionState();

    /**
     * The reader in use as the card read step reads it: the one carrying the payment module's key
     * bundle and settings; null until one is set.
     */
    public volatile KeyBundleSource reader;

    public static synchronized CardReaderManager getInstance() {
        if (instance == null) {
            instance = new CardReaderManager();
        }
        return instance;
    }

    /**
     * The readers at this moment, found as KernelAdapter.getCardReaders finds them: a reader chosen
     * and saved before is the primary one; otherwise the device's own reader, if it has one.
     */
    public ReaderSnapshot snapshot() {
        CardReaderTypeHolder saved = CardReaderTypeHolder.getInstance();
        ReaderModel2 savedType = saved.getType();
        if (savedType != null && savedType != ReaderModel2.UNKNOWN) {
            return new ReaderSnapshot(new ReaderInfo(savedType, saved.getSerialNumber()), new ArrayList<ReaderInfo>());
        }
        List<ReaderInfo> readers = new ArrayList<>();
        if (DeviceInfo.getInstance().config.terminalType == TerminalType.SOFT_POS) {
            readers.add(new ReaderInfo(ReaderModel2.SOFT_PAY, SoftPosDeviceInfo.getInstance().serialNumber));
        } else if (DeviceDetector.isSupportedDevice()) {
            readers.add(new ReaderInfo(ReaderModel2.valueOf(DeviceDetector.detectDevice().name()), Build.SERIAL));
        }
        return new ReaderSnapshot(null, readers);
    }
}
