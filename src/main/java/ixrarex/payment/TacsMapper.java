package ixrarex.payment;

import com.example.dmitry.roamlib.data.external.TacsData;

/**
 * The reader's terminal action codes (default, denial, online); no codes give null.
 */
public class TacsMapper {

    public TacsData map(TacsComponents tacs) {
        if (tacs == null) {
            return null;
        }
        return new TacsData(tacs.defaultCode, tacs.denial, tacs.online);
    }
}
