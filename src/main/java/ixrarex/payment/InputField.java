/*
 * Base for form input fields. Subclasses supply the view, value, visibility, availability and
 * editability, while this class derives mandatory, enabled and filled status from the
 * FieldConfig's requirement level.
 */
package ixrarex.payment;

import android.app.Activity;
import android.view.View;

public abstract class InputField
{
    public FieldConfig requirement;

    public InputField( final FieldConfig requirement )
    {
        this.requirement = requirement;
    }

    public abstract View createView( final Activity context );

    public abstract String getValue();

    public abstract boolean isAvailable();

    public abstract void reset();

    public abstract void show();

    public abstract void hide();

    public abstract void setValue( final String value );

    public boolean isMandatory()
    {
        return requirement.requirement == FieldConfig.RequirementLevel.MANDATORY;
    }

    public boolean isEnabled()
    {
        // Any level other than MANDATORY or OPTIONAL makes the field disabled.
        return requirement.requirement == FieldConfig.RequirementLevel.MANDATORY
                || requirement.requirement == FieldConfig.RequirementLevel.OPTIONAL;
    }

    public abstract boolean isEditable();

    public boolean isFilled()
    {
        // An unavailable field never counts as filled, and an available optional field always
        // does. A mandatory field needs a non-null, non-empty value, so "" fails but " " passes.
        if ( !isAvailable() )
            return false;
        if ( !isMandatory() )
            return true;
        final String value = getValue();
        return value != null && !value.isEmpty();
    }
}
