/*
 * EMV session variant whose verification is always by signature: sign ignores entry mode,
 * parameters and sign mode and returns CvmType.SIGN.
 */
package ixrarex.payment;

import com.example.dmitry.roamlib.external.enums.Parameter;

import java.util.List;
import java.util.Map;

public class SignRequest extends EmvSession {

    public SignRequest(List<BinRangeData> list, PanMaskConfig panMaskConfig) {
        super(list, panMaskConfig);
    }

    @Override
    public CvmType sign(EntryMode entryMode, Map<Parameter, Object> map, SignModeBase signMode) {
        return CvmType.SIGN;
    }
}
