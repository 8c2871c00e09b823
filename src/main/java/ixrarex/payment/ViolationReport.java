/*
 * Builds a JSON report that pairs a violation code with an optional SafetyNet report. create
 * derives the code from the flags held by SafetyNetHolder, but only when they are visible. It
 * returns null when there is neither a code nor a report.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Objects;

public class ViolationReport {

    @FieldSerialization
    @SerializedName("Violation")
    private final String violation;

    @FieldSerialization
    @SerializedName("SafetyNet")
    private final SafetyNetReport safetyNet;

    public ViolationReport(String violation, SafetyNetReport safetyNet) {
        this.violation = violation;
        this.safetyNet = safetyNet;
    }

    public static ViolationReport create(String reportData, String reportExtra) {
        SafetyNetReport safetyNetReport = null;
        // The SafetyNet part exists only when reportData is non-null; reportExtra alone produces
        // none.
        if (reportData != null) {
            safetyNetReport = new SafetyNetReport(reportData, reportExtra);
        }

        Objects.requireNonNull(SafetyNetHolder.getInstance());
        VisibilityConfig flags = SafetyNetHolder.instance.getFlags();
        String violation = null;
        // When the flags are not visible no code is produced, and the report then depends on
        // reportData alone.
        if (!flags.isVisible) {
            violation = null;
        } else {
            FlagsMap flagsMap = new FlagsMap(flags);
            Map<Integer, Boolean> map = flagsMap;
            // Combines the keys of all flags that are set
            ObservableStream keys = ByteArrayUtil.streamOf(flagsMap.keySet());
            ValuePredicate isSet = map::get;
            ObservableStream setKeys = ((ValuePipeline) keys).filter(isSet);
            Integer identity = 0;
            BitwiseOrReducer reducer = BitwiseOrReducer.INSTANCE;
            // ORs together every key whose flag is true, starting from 0: keys 1, 2 and 4 with 1
            // and 4 set give "5", and no set keys give "0".
            violation = Integer.toString(((Integer) ((ValuePipeline) setKeys).evaluate(new ReduceOperation(ResultType2.REFERENCE, reducer, reducer, identity))).intValue());
        }

        if ((violation != null) || (safetyNetReport != null)) {
            return new ViolationReport(violation, safetyNetReport);
        }

        return null;
    }
}
