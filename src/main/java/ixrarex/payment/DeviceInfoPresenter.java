package ixrarex.payment;

import ru.fenvavo.aisino_common.AisinoControllerInterface;
import ru.fenvavo.aisino_common.handlers.GetDeviceInformationCallbackHandler;

/**
 * Реализация {@link ChannelBase}, зависимая от {@link AisinoControllerInterface}.
 *
 * @see ChannelBase
 */
public class DeviceInfoPresenter extends ChannelBase {

    public final AisinoControllerInterface controller;
    public final DeviceInfoLoader deviceInfoLoader;

    /**
     * Конструктор класс.
     *
     * @param listener   слушатель событий подключения терминала
     * @param controller контроллер устройства
     */
    public DeviceInfoPresenter(TerminalListener listener, AisinoControllerInterface controller) {
        super(listener);
        this.controller = controller;
        this.deviceInfoLoader = new DeviceInfoLoader(controller);
    }

    /**
     * {@inheritDoc}
     * <p>Запускает загрузку информации об устройстве.</p>
     */
    @Override
    public void onStart() {
        // Once the reader has answered, the connection counts as closed.
        this.deviceInfoLoader.load(this::onReaderDisconnected);
    }

    /**
     * Запрашивает информацию об устройстве с пустым обработчиком.
     */
    @Override
    public void onStop() {
        // Stopping sends one more device-information request with an empty handler, so its result
        // is ignored.
        this.controller.getDeviceInformation(new GetDeviceInformationCallbackHandler() {});
    }

    /**
     * Очищает данные контроллера, сбрасывает состояние и запускает загрузку заново.
     */
    @Override
    public void onComplete() {
        // Order matters: controller data and local state are reset before loading starts again.
        this.controller.cleanData();
        onReaderDisconnectedWithOutCallbacks();
        onStart();
    }

    /**
     * Устанавливает делегат по умолчанию, если он не задан, и уведомляет его.
     *
     * @param errorMessage текст сообщения
     */
    @Override
    public void onMessage(String errorMessage) {
        // The message text is not used. The built-in reader, once chosen, is connected and the
        // delegate is told so; defaultDelegate stays assigned after the first fallback.
        if (delegate == null) {
            delegate = defaultDelegate;
        }
        onReaderConnected();
    }
}
