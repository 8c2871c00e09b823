/*
 * Converts between the Currency DTO and CurrencyFormatData in both directions. Code, exponent,
 * letter code, symbol, name, short name and the separated flag are copied unchanged. Symbol
 * position is mapped by ordinal, with 0 to LEFT and 1 to RIGHT. Both methods cast their Object
 * argument, so a wrong type throws ClassCastException, and any other ordinal throws
 * IllegalArgumentException.
 */
package ixrarex.payment;

public class CurrencyFormatMapper extends Converter6 {

    @Override
    public Object fromData(Object source) {
        CurrencySymbolPositionDto positionDto = ((Currency) source).symbolPosition;
        AmountHolder.Position position;
        // A null position stays null, here and in map.
        if (positionDto == null) {
            position = null;
        } else {
            // Matching is by ordinal, not by name, so reordering the constants of either enum
            // silently changes which position is produced.
            int ordinal = positionDto.ordinal();
            if (ordinal == 0) {
                position = AmountHolder.Position.LEFT;
            } else if (ordinal == 1) {
                position = AmountHolder.Position.RIGHT;
            } else {
                throw new IllegalArgumentException("Wrong currency symbol position");
            }
        }
        // The arguments are positional, so their order must match the CurrencyFormatData
        // constructor, or same-typed fields such as name and shortName would swap.
        return new CurrencyFormatData(
                ((Currency) source).code,
                ((Currency) source).exponent,
                ((Currency) source).letterCode,
                ((Currency) source).symbol,
                ((Currency) source).name,
                ((Currency) source).shortName,
                ((Currency) source).separated,
                position);
    }

    @Override
    public Object map(Object source) {
        AmountHolder.Position position = ((CurrencyFormatData) source).symbolPosition;
        CurrencySymbolPositionDto positionDto;
        if (position == null) {
            positionDto = null;
        } else {
            // Same ordinal mapping as fromData, so a round trip keeps LEFT and RIGHT.
            int ordinal = position.ordinal();
            if (ordinal == 0) {
                positionDto = CurrencySymbolPositionDto.LEFT;
            } else if (ordinal == 1) {
                positionDto = CurrencySymbolPositionDto.RIGHT;
            } else {
                throw new IllegalArgumentException("Wrong currency symbol position");
            }
        }
        // The field order mirrors fromData, so the values a conversion copies survive a round
        // trip.
        return new Currency(
                ((CurrencyFormatData) source).code,
                ((CurrencyFormatData) source).exponent,
                ((CurrencyFormatData) source).letterCode,
                ((CurrencyFormatData) source).symbol,
                ((CurrencyFormatData) source).name,
                ((CurrencyFormatData) source).shortName,
                ((CurrencyFormatData) source).separated,
                positionDto);
    }
}
