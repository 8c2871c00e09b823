/*
 * Holds the settings of one input field: name, requirement level, default value, hint, pattern,
 * mask and input type. Each enum constant keeps its text in value, and UNKNOWN holds the empty
 * string.
 */
package ixrarex.payment;

public class InputFieldConfig {
    public String name;
    public RequirementLevel requirement;
    public String defaultValue;
    public String hint;
    public String pattern;
    public String mask;
    public InputType inputType;

    public enum RequirementLevel {
        MANDATORY("Mandatory"),
        OPTIONAL("Optional"),
        DENIED("Denied"),
        NONE("None"),
        UNKNOWN("");

        public final String value;

        RequirementLevel(String str) {
            this.value = str;
        }
    }

    public enum InputType {
        EDIT("EDIT"),
        NUMBER("NUMBER"),
        UNKNOWN("");

        public final String value;

        InputType(String str) {
            this.value = str;
        }
    }
}
