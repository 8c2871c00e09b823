/*
 * Turns a CvmType3 value into a fixed text name, chosen by its ordinal.
 */
package ixrarex.payment;

public class CvmTypeMapper extends NullSafeConverter {
    @Override
    public Object convert(Object extra) {
        // The result depends on CvmType3 declaration order: ordinals 3 and 4 both give PIN, while
        // 2 and anything above 6 give OTHER.
        int ordinal = ((CvmType3) extra).ordinal();
        switch (ordinal) {
            case 0:
                return "CDCVM";
            case 1:
                return "SIGNATURE";
            case 3:
            case 4:
                return "PIN";
            case 5:
                return "NO_CVM";
            case 6:
                return "FAIL";
            default:
                return "OTHER";
        }
    }
}
