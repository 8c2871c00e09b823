/*
 * Builds the pairing-instructions panel for a reader. read picks the reader's images, a title, an
 * instruction line and a device-specific hint. It adds a button that opens device settings and
 * wraps everything with the interactor in a ConfirmingAction tagged with the reader type.
 * getWriter supplies a StatusViewBinder to render such panels.
 */
package ixrarex.payment;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class PairingInstructionsFactory implements ConfigCodec {

    public final Listener4 interactor;

    @Override
    public ConfirmingAction read(PanelData model) {
        // deviceType must be non-null; the ordinal() call below throws NullPointerException
        // otherwise.
        ReaderModel2 deviceType = model.readerType;

        Listener4 interactor = this.interactor;
        ReaderImageMapper builder = new ReaderImageMapper(ReaderImageMapper.getDeviceImages(deviceType));

        String tile = AppBase.getResourceString(R.string.no_pair_instruction_device_connection);
        String instruction = AppBase.getResourceString(R.string.no_pair_instruction_device_pairing);
        // This two-part default hint survives only for ordinal 19; every other case replaces it.
        String hint = AppBase.getResourceString(R.string.no_pair_instruction_turn_on_device)
            + AppBase.getResourceString(R.string.no_pair_instruction_go_to_settings);

        ActionButton listener = new ActionButton(AppBase.getResourceString(R.string.fiscal_printer_controller_open_device_settings),
            OpenSettingsAction.INSTANCE
        );

        // cases are DeviceModel ordinals
        switch (deviceType.ordinal()) {
            // Ordinal 19 keeps the turn-on-and-go-to-settings hint built above.
            case 19:
                break;
            // Ordinals 18, 20, 21 and 22 share the no-bonding hint. Ordinal 14 gets the same text
            // through its own case.
            case 18:
            case 20:
            case 21:
            case 22:
                hint = AppBase.getResourceString(R.string.no_pair_instruction_no_bounding_device);
                break;
            case 14:
                hint = AppBase.getResourceString(R.string.no_pair_instruction_no_bounding_device);
                break;
            // Ordinal 10 gets a four-step hint built in order: hold for three seconds, press up
            // arrow, press button 1, choose PIN pad and enter the pairing code.
            case 10:
                hint = new StringBuilder()
                    .append(AppBase.getResourceString(R.string.no_pair_instruction_turn_on_3_seconds))
                    .append(AppBase.getResourceString(R.string.no_pair_instruction_reader_press_up_arrow))
                    .append(AppBase.getResourceString(R.string.no_pair_instruction_reader_press_button_1))
                    .append(AppBase.getResourceString(R.string.no_pair_instruction_choose_pin_pad_enter_pairing_code))
                    .toString();
                break;
            // Every unlisted ordinal gets the four-step green-button pairing sequence. Reordering
            // the enum changes which hint a reader receives, because the switch is on ordinals.
            default:
                hint = new StringBuilder()
                    .append(AppBase.getResourceString(R.string.no_pair_instruction_turn_on_3_seconds_green_button))
                    .append(AppBase.getResourceString(R.string.no_pair_instruction_turn_reader_to_pairing_mode))
                    .append(AppBase.getResourceString(R.string.no_pair_instruction_choose_new_pairing))
                    .append(AppBase.getResourceString(R.string.no_pair_instruction_choose_settings_pin_pad_confirm_code))
                    .toString();
                break;
        }

        // The title, instruction and hint are set first; then the settings button and a
        // type-specific background are added before build.
        ReaderStyle.Builder builder1 = new ReaderStyle.Builder(tile, instruction, hint);
        builder1.theme = listener;
        builder1.iconRes = ReaderStyle.backgroundFor(deviceType);
        ReaderStyle user = builder1.build();

        ConfirmingAction feed = new ConfirmingAction(interactor, builder, user);
        // The reader type is stored on the action's subscription field after construction.
        feed.subscription = deviceType;
        return feed;
    }

    @Override
    public BonusRenderer getWriter() {
        return new StatusViewBinder();
    }
    public PairingInstructionsFactory(Listener4 interactor) {
        this.interactor = interactor;
    }
}
