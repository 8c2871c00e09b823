package ixrarex.payment;

/**
 * One input field a workflow step asks for: its name, the kind of input and whether it must,
 * may or may not be filled.
 */
public class FieldConfig {

    public enum InputType {
        TEXT, NUMBER, CUSTOM
    }

    public enum RequirementLevel {
        MANDATORY, OPTIONAL, DISABLED
    }

    public final String name;
    public final InputType inputType;
    public final RequirementLevel requirement;

    public FieldConfig(String name, InputType inputType, RequirementLevel requirement) {
        this.name = name;
        this.inputType = inputType;
        this.requirement = requirement;
    }
}
