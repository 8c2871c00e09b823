/*
 * Converts between SurchargeInfo and SurchargeDto in both directions, copying description, name,
 * value and id through each type's builder. map builds the DTO, and fromData builds the
 * SurchargeInfo.
 */
package ixrarex.payment;

public class PaymentDtoConverter extends Converter6 {

    @Override
    public Object map(Object object) {
        SurchargeInfo info = (SurchargeInfo) object;
        SurchargeDto.Builder builder = new SurchargeDto.Builder();
        builder.description = info.description;
        builder.name = info.name;
        builder.value = info.value;
        builder.id = info.id;
        return new SurchargeDto(builder, null);
    }

    @Override
    public Object fromData(Object object) {
        SurchargeDto dto = (SurchargeDto) object;
        SurchargeInfo.Builder builder = new SurchargeInfo.Builder();
        builder.description = dto.description;
        builder.name = dto.name;
        builder.value = dto.value;
        builder.id = dto.id;
        return builder.build();
    }
}
