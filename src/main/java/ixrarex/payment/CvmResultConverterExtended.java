/*
 * Maps the first element of an int array to a CvmResult. It uses the same values as the basic
 * mapping, 0, 1 and 2, and adds 3 for a verified confirmation code. An empty array or any other
 * value leaves NA.
 */
package ixrarex.payment;

/** Отображение данных CVM. */
public class CvmResultConverterExtended extends NullSafeConverter {
    @Override
    public Object convert(Object obj) {
        final int[] data = (int[]) obj;
        CvmResult result = CvmResult.NA;
        // Only the first element is read; the others are ignored.
        if (data.length != 0) {
            switch (data[0]) {
                case 0x00:
                    result = CvmResult.NO_CVM;
                    break;
                case 0x01:
                    result = CvmResult.OBTAIN_SIGNATURE;
                    break;
                case 0x02:
                    result = CvmResult.ONLINE_PIN;
                    break;
                case 0x03:
                    result = CvmResult.CONFIRMATION_CODE_VERIFIED;
                    break;
            }
        }
        return result;
    }
}
