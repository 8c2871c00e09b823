/*
 * Maps the first element of an int array to a CvmResult: 0 is no CVM, 1 is signature and 2 is
 * online PIN. An empty array or any other value gives NA.
 */
package ixrarex.payment;

public class CvmResultConverter extends NullSafeConverter {
    @Override
    public Object convert(final Object obj) {
        final int[] data = (int[]) obj;
        CvmResult result = CvmResult.NA;
        if (data.length != 0) {
            switch (data[0]) {
                case 0:
                    result = CvmResult.NO_CVM;
                    break;
                case 1:
                    result = CvmResult.OBTAIN_SIGNATURE;
                    break;
                case 2:
                    result = CvmResult.ONLINE_PIN;
                    break;
            }
        }
        return result;
    }
}
