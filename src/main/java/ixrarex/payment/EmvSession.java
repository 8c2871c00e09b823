package ixrarex.payment;

import java.util.List;
import java.util.Map;

import com.example.dmitry.roamlib.external.enums.Parameter;

/**
 * The card data of one session on a ROAM reader, with what the reader's handler adds: the
 * terminal's report settings, whether the card read has completed, the card's brand, and the
 * reader's own rule for the cardholder verification method.
 */
public abstract class EmvSession extends CardData2 {

    public ReportSettings reportSettings;
    public boolean readCompleted;
    public CardBrand cardBrand;
    /** The session's title (TitleConsumer2 sets it). */
    public String title;
    /** The name of the terminal limit applied to the session (StringResultSetter sets it). */
    public String terminalLimitName;

    public EmvSession(List<BinRangeData> ranges, PanMaskConfig maskConfig) {
        super(ranges, maskConfig);
    }

    /**
     * The verification method this reader applies for the card's entry mode and read parameters.
     */
    public abstract CvmType sign(EntryMode entryMode, Map<Parameter, Object> parameters, SignModeBase signMode);
}
