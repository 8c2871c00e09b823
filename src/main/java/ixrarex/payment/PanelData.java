package ixrarex.payment;

import java.util.List;

/**
 * What a reader instruction screen is built from: the chosen reader type and, on the list
 * screens, the readers found; on the card screens, the card's brand (online confirmation) and the
 * bonus data (bonus screen).
 */
public class PanelData {
    public ReaderModel2 readerType;
    public List readers;
    public CardBrand cardBrand;
    public BonusData bonusData;
}
