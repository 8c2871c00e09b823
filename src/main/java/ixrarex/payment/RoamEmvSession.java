package ixrarex.payment;

import com.example.dmitry.roamlib.external.enums.Parameter;

import java.util.List;
import java.util.Map;

/**
 * The card data of a session on a ROAM reader with a PIN pad (RP750x): the card's own choice of
 * verification method applies.
 */
public class RoamEmvSession extends EmvSession {

    public RoamEmvSession(List<BinRangeData> ranges, PanMaskConfig maskConfig) {
        super(ranges, maskConfig);
    }

    /**
     * The method signMode parsed from the card's data; a signature when it found none.
     */
    @Override
    public CvmType sign(EntryMode entryMode, Map<Parameter, Object> parameters, SignModeBase signMode) {
        if (signMode != null && signMode.cvmType != null) {
            return signMode.cvmType;
        }
        return CvmType.SIGN;
    }
}
