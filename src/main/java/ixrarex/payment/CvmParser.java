/*
 * Reads the cardholder verification result from a hex TLV string by testing its first byte against
 * bit masks in a fixed order. The first mask that matches is mapped to a public CvmType and stored
 * in the inherited cvmType field, and null or empty input clears that field.
 */
package ixrarex.payment;

public class CvmParser extends SignModeBase {

    @Override
    public void parse(TokenHolder2 tokenHolder2) {
        String tlvData = tokenHolder2.value;

        if (tlvData == null || tlvData.equals("")) {
            cvmType = null;
            return;
        }

        // Извлекаем первый байт TLV из 16-ричного представления
        int cvmByte = Integer.parseInt(tlvData.substring(0, 2), 16);

        // Последовательная проверка возможных значений CVM по маске, первое совпадение побеждает
        CvmResult2 cvmResult = null;

        // Order matters because wider masks contain narrower ones: 0x1F would also pass every
        // later test, so it is checked first. For example, 0x1E fails the 0x1F test but passes the
        // 0x1E test, giving Sign and then SIGN. For 0x42 the low bits are 0x02, so it only reaches
        // the 0x02 test, giving EncipherPinOnline and then PIN.
        if ((cvmByte & 0b00011111) == 0b00011111) {
            cvmResult = CvmResult2.NoCvm;
        } else if ((cvmByte & 0b00011110) == 0b00011110) {
            cvmResult = CvmResult2.Sign;
        } else if ((cvmByte & 0b00000101) == 0b00000101) {
            cvmResult = CvmResult2.EncipherPinAndSign;
        } else if ((cvmByte & 0b00000011) == 0b00000011) {
            cvmResult = CvmResult2.PlainPinAndSign;
        } else if ((cvmByte & 0b00000100) == 0b00000100) {
            cvmResult = CvmResult2.EncipherPinPerformed;
        } else if ((cvmByte & 0b00000010) == 0b00000010) {
            cvmResult = CvmResult2.EncipherPinOnline;
        } else if ((cvmByte & 0b00000001) == 0b00000001) {
            cvmResult = CvmResult2.PlainPinPerformed;
        } else if ((cvmByte & 0b00000000) == 0b00000000) {
            cvmResult = CvmResult2.Fail;
        }

        if (cvmResult == null) {
            cvmType = CvmType.CVM_FAIL;
            return;
        }

        // Преобразуем внутренний CvmResult2 в публичный CvmType
        CvmType convertedType;
        // Several internal results collapse into one public type: all three PIN-only outcomes
        // become PIN, and both PIN-and-sign outcomes become OFFLINE_PIN_AND_SIGN.
        switch (cvmResult) {
            case Fail:
                convertedType = CvmType.CVM_FAIL;
                break;

            case PlainPinPerformed:
            case EncipherPinPerformed:
            case EncipherPinOnline:
                convertedType = CvmType.PIN;
                break;

            case PlainPinAndSign:
            case EncipherPinAndSign:
                convertedType = CvmType.OFFLINE_PIN_AND_SIGN;
                break;

            case Sign:
                convertedType = CvmType.SIGN;
                break;

            case NoCvm:
                convertedType = CvmType.NO_CVM;
                break;

            default:
                return;
        }

        cvmType = convertedType;
    }
}
