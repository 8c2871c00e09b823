package ixrarex.payment;

import java.util.List;
import java.util.Map;

/**
 * A workflow step the filling screen shows: its header, the fields it asks for and the values
 * entered on it, by field name (kept while the screen is away, restored when it comes back).
 */
public class WorkflowStep {

    /** The step's heading. */
    public static class Header {
        public String title;
    }

    public Header header;
    public List<FieldConfig> fields;
    public Map<String, FieldValue> savedValues;
}
