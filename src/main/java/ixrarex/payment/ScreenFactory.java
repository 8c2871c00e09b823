/*
 * Builds the card reader step's screen model from a ReaderCommand: a firmware update gets toolbar
 * title and content strings, and every other operation gets empty ones. The reader type picks the
 * background icon and device images.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class ScreenFactory implements ConfigCodec {

    @Override
    public BonusRenderer getWriter() {
        return new ObjectWriter();
    }

    @Override
    public BonusScreenModel read(PanelData data) {
        // This step is shown from the card flow, whose ReaderCommand carries the operation.
        ReaderCommand source = (ReaderCommand) data;
        String idle;
        String waitForCard;

        ReaderModel2 readerType = source.readerType;
        // Only UPDATE_FIRMWARE fills the strings from resources; for example a payment passes ""
        // for idle, middle and waitForCard text.
        if (source.transactionType == CardOperationType.UPDATE_FIRMWARE) {
            idle = AppBase.getResourceString(R.string.update_firmware_toolbar_title);
            waitForCard = AppBase.getResourceString(R.string.update_firmware_toolbar_content);
        } else {
            idle = "";
            waitForCard = "";
        }
        ReaderStyle.Builder builder = new ReaderStyle.Builder(idle, "", waitForCard);
        // The icon is chosen from the reader type alone, whatever the operation.
        builder.iconRes = ReaderStyle.backgroundFor(readerType);
        ReaderStyle style = builder.build();
        return new ItemScreenHolder(new ReaderImageMapper(ReaderImageMapper.getDeviceImages(readerType)), style);
    }
}
