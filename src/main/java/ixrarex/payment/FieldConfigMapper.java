package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns the parameters a device asks for into input fields: the parameter's name, its type as
 * the input kind and its "needs" as the requirement, each read by the constant's name in any case.
 */
public class FieldConfigMapper {

    /**
     * A null list gives an empty one. A parameter without a type is text input, and one with an
     * unknown type a custom input; one without "needs" is optional.
     */
    public List<FieldConfig> map(ParamListResponse response) {
        List<FieldConfig> fields = new ArrayList<>();
        if (response == null || response.getParams() == null) {
            return fields;
        }
        for (ParamListResponse.ParamField param : response.getParams()) {
            fields.add(new FieldConfig(param.getName(), inputType(param.getType()), requirement(param.getNeeds())));
        }
        return fields;
    }

    public FieldConfig.InputType inputType(String type) {
        if (type == null) {
            return FieldConfig.InputType.TEXT;
        }
        try {
            return FieldConfig.InputType.valueOf(type.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return FieldConfig.InputType.CUSTOM;
        }
    }

    public FieldConfig.RequirementLevel requirement(String needs) {
        if (needs == null) {
            return FieldConfig.RequirementLevel.OPTIONAL;
        }
        try {
            return FieldConfig.RequirementLevel.valueOf(needs.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return FieldConfig.RequirementLevel.OPTIONAL;
        }
    }
}
