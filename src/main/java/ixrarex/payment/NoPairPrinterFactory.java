/*
 * Builds the instruction screen that guides pairing with a printer. The screen has three texts:
 * the connection and pairing headings, and one steps text made by joining three resource strings.
 * It also has a button that opens the device settings and an icon chosen by the reader type of the
 * PanelData given to convert. getMetadata returns a new ResponseHandler7 on each call.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class NoPairPrinterFactory implements ResultProcessor {
    public final Listener4 presenterFactory;

    public NoPairPrinterFactory(Listener4 presenterFactory) {
        this.presenterFactory = presenterFactory;
    }

    @Override
    public ScreenMetadata getMetadata() {
        return new ResponseHandler7();
    }

    @Override
    public ScreenModel convert(PanelData checkResult) {
        ReaderModel2 readerType = checkResult.readerType;
        // The three step strings are concatenated with no separator, so any spacing or line breaks
        // between the steps must come from the resource texts themselves.
        ReaderStyle.Builder builder = new ReaderStyle.Builder(
                AppBase.getResourceString(R.string.no_pair_instruction_printer_connection),
                AppBase.getResourceString(R.string.no_pair_instruction_printer_pairing),
                AppBase.getResourceString(R.string.no_pair_instruction_turn_on_printer)
                        + AppBase.getResourceString(R.string.no_pair_instruction_enter_settings_choose_printer)
                        + AppBase.getResourceString(R.string.no_pair_instruction_press_printer_button_to_confirm));
        builder.theme = new ActionButton(
                AppBase.getResourceString(R.string.no_pair_instruction_open_device_settings),
                OpenSettingsAction.INSTANCE);
        // The icon depends only on the check result's reader type; the rest of the screen is the
        // same for every reader.
        builder.iconRes = ReaderStyle.backgroundFor(readerType);
        return new InstructionScreenState(
                presenterFactory,
                new DefaultInstructionHandler(),
                builder.build()
        );
    }
}
