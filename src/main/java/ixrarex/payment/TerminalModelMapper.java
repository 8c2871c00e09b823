/*
 * Maps ReaderModel2 to ReaderModel by the source constant's ordinal position, not by its name.
 */
package ixrarex.payment;

/**
 * Конвертация {@link CardReaderType} в {@link ReaderModel}
 */

public class TerminalModelMapper extends BaseConverter<ReaderModel2, ReaderModel> {

    @Override
    public ReaderModel doConvert(ReaderModel2 source) {
        // Only the listed ordinals map to a model; any other, for example 0 or 5, returns null, so
        // callers must handle a null result.
        switch (source.ordinal()) {
            case 3:
                return ReaderModel.RED;
            case 4:
                return ReaderModel.ROAM_DATA;
            case 7:
                return ReaderModel.ROAM_PAD;
            case 10:
                return ReaderModel.SPIRE;
            case 12:
                return ReaderModel.ROAM_PAD_NFC;
            case 14:
                return ReaderModel.WANG_POS;
            case 16:
                return ReaderModel.FAKE_READER;
            case 17:
                return ReaderModel.AISINO_VM20;
            case 18:
                return ReaderModel.AISINO_A90;
            case 19:
                return ReaderModel.SOFT_POS;
            case 20:
                return ReaderModel.AISINO_A70;
            case 21:
                return ReaderModel.AISINO_A75;
            case 22:
                return ReaderModel.AISINO_A80;
            default:
                return null;
        }
    }
}
