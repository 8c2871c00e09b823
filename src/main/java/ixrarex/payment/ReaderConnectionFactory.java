/*
 * Supplies the screen for connecting to a card reader. getWriter returns a new RequestHandler3 on
 * each call. read builds a ReaderStyle with the connecting instruction text and a background icon
 * chosen for the reader type, pairs it with that reader type's device images, and returns both in
 * an ItemScreenHolder.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class ReaderConnectionFactory implements ConfigCodec {
    @Override
    public BonusRenderer getWriter() {
        return new RequestHandler3();
    }

    @Override
    public ItemScreenHolder read(PanelData params) {
        ReaderModel2 readerType = params.readerType;
        String text = AppBase.getResourceString(R.string.try_to_connect_instruction_connecting_to_device);
        // The two other text slots are empty strings, so only the instruction text is filled.
        ReaderStyle.Builder builder = new ReaderStyle.Builder(text, "", "");
        builder.iconRes = ReaderStyle.backgroundFor(readerType);
        ReaderStyle screenParams = builder.build();
        ReaderImageMapper deviceImageHelper = new ReaderImageMapper(ReaderImageMapper.getDeviceImages(readerType));
        return new ItemScreenHolder(deviceImageHelper, screenParams);
    }
}
