package ixrarex.payment;

import java.util.List;

/**
 * What a card reader step screen is shown with (CardReaderController.sendCommand): the reader type
 * in use, the reader types or readers to choose from, and, in the card flow, the operation, the
 * card's brand, its read result and what is shown of it. The step screens read it as PanelData,
 * the card screen as an InstructionRequest.
 */
public class ReaderCommand extends InstructionRequest {

    public final ReaderModel2 device;
    public final List types;
    public final List devices;
    public final CardOperationType transactionType;
    public final CardReadResult cardReadResult;
    public final Object cardDisplayData;
    public final CardReaderStatus cardReaderStatus;
    public final Object currencySettings;
    /**
     * The bonus selection step's settings and bonus request (PresenterEventRouter.onGetGoBonus). Its
     * screen (BonusInfoFactory) reads bonusData, which nothing in the tree makes from these.
     */
    public final TerminalConfig3 config;
    public final GoBonusRequest goBonusRequest;

    public ReaderCommand(Builder builder) {
        this.device = builder.device;
        this.types = builder.types;
        this.devices = builder.devices;
        this.transactionType = builder.transactionType;
        this.cardReadResult = builder.cardReadResult;
        this.cardDisplayData = builder.cardDisplayData;
        this.cardReaderStatus = builder.cardReaderStatus;
        this.currencySettings = builder.currencySettings;
        this.config = builder.config;
        this.goBonusRequest = builder.goBonusRequest;
        this.readerType = builder.device;
        // The card screen (UseCardInstructionMapper) reads the step under its names.
        this.operationType = builder.transactionType;
        this.step = builder.cardReaderStatus;
        if (builder.cardDisplayData instanceof CardDisplayData) {
            CardDisplayData shown = (CardDisplayData) builder.cardDisplayData;
            this.timedEntry = new TimedEntry(shown.timestamp, shown.amount);
        }
        // A list screen lists the readers found, or else the reader types to pick from.
        this.readers = builder.devices != null ? builder.devices : builder.types;
        this.cardBrand = builder.cardBrand;
    }

    public static class Builder {
        public ReaderModel2 device;
        public List types;
        public List devices;
        public CardOperationType transactionType;
        public CardBrand cardBrand;
        public CardReadResult cardReadResult;
        public Object cardDisplayData;
        public CardReaderStatus cardReaderStatus;
        public Object currencySettings;
        public TerminalConfig3 config;
        public GoBonusRequest goBonusRequest;

        public ReaderCommand build() {
            return new ReaderCommand(this);
        }
    }
}
