package ixrarex.payment;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment kernel as the transaction steps use it: its payment component, the terminal's
 * stored data and the executor that results are delivered through. For the SDK core it offers
 * the card readers.
 */
public class KernelAdapter implements MarkerInterface2 {

    public final PaymentModule component;
    public final ModuleRegistry dataStore;
    public final DelayedCallback executor;
    public final KernelSettings settings = new KernelSettings();

    public KernelAdapter(PaymentModule component, ModuleRegistry dataStore, DelayedCallback executor) {
        this.component = component;
        this.dataStore = dataStore;
        this.executor = executor;
    }

    /**
     * The selection an operations request sends, made from the list screen's choice (the
     * OperationsRequestFactory's BuiltConfig).
     */
    public ReaderOptions createPayload(BuiltConfig config) {
        return new OperationsFilter(config);
    }

    /**
     * A reader that was chosen and saved before is used alone. Otherwise a POS device offers its
     * own reader, detected as RequestEnricher.fillDeviceInfo does, and a phone the reader types of
     * the terminal's sign-in that the app drives (those the reader library has a model for; its
     * own SOFT_PAY with its serial).
     */
    @Override
    public ReaderList getCardReaders() {
        CardReaderTypeHolder saved = CardReaderTypeHolder.getInstance();
        ReaderModel2 savedType = saved.getType();
        if (savedType != null && savedType != ReaderModel2.UNKNOWN) {
            return new ReaderList(true, new ReaderInfo(savedType, saved.getSerialNumber()), null);
        }
        List<ReaderInfo> readers = new ArrayList<>();
        if (DeviceDetector.isSupportedDevice()) {
            readers.add(new ReaderInfo(ReaderModel2.valueOf(DeviceDetector.detectDevice().name()), Build.SERIAL));
        } else {
            for (Object allowed : dataStore.readerTypes.readerTypes) {
                ReaderModel2 model = ((CardReaderTypeToUse) allowed).type;
                if (new TerminalModelMapper().convert(model) != null) {
                    readers.add(new ReaderInfo(model, model == ReaderModel2.SOFT_PAY ? SoftPosDeviceInfo.getInstance().serialNumber : null));
                }
            }
        }
        return new ReaderList(false, null, readers);
    }
}
