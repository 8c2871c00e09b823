/*
 * Maps DeviceType to TerminalType by ordinal: ordinals 0, 1 and 2 give SMART_POS, SOFT_POS and
 * PHONE, and any other ordinal throws IllegalArgumentException.
 */
package ixrarex.payment;

public class DeviceTypeMapper extends BaseMapper<DeviceType, TerminalType> {
    @Override
    public Object convert(Object sourceEntity) {
        switch (((DeviceType) sourceEntity).ordinal()) {
            case 0: return TerminalType.SMART_POS;
            case 1: return TerminalType.SOFT_POS;
            case 2: return TerminalType.PHONE;
            default:
                throw new IllegalArgumentException("Wrong device type!");
        }
    }
}
