/*
 * Maps an int array to a CvmResult by its first element: 0 gives NO_CVM, 1 signature, 2 online PIN
 * and 3 confirmation code verified.
 */
package ixrarex.payment;

public class CvmResultConverter2 extends NullSafeConverter
{

    @Override
    public Object convert( final Object data )
    {
        final int[] value = ( int[] ) data;

        // NA covers an empty array and any first element outside 0 to 3. For example, {7, 0} gives
        // NA. Elements after the first are never read.
        CvmResult result = CvmResult.NA;
        if ( value.length != 0 )
        {
            final int cvmType = value[0];

            switch ( cvmType )
            {
                case 0:
                    result = CvmResult.NO_CVM;
                    break;

                case 1:
                    result = CvmResult.OBTAIN_SIGNATURE;
                    break;

                case 2:
                    result = CvmResult.ONLINE_PIN;
                    break;

                case 3:
                    result = CvmResult.CONFIRMATION_CODE_VERIFIED;
                    break;
            }
        }
        return result;
    }
}
