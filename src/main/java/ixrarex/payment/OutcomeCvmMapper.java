package ixrarex.payment;

/**
 * The card reader's outcome CVM (CvmType2) as the app's CVM type (CvmType3), constant for
 * constant by name.
 */
public class OutcomeCvmMapper extends NullSafeConverter<CvmType2, CvmType3> {

    @Override
    public CvmType3 convert(CvmType2 outcome) {
        return CvmType3.valueOf(outcome.name());
    }
}
