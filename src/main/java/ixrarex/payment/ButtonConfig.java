/*
 * Holds a button's flags, label, regex, click listener and icon resource, copied once from a
 * ButtonConfigBuilder; the public fields stay changeable after construction.
 */
package ixrarex.payment;

import android.view.View;

public class ButtonConfig {
    public boolean active;
    public boolean changeable;
    public boolean bold;
    public boolean enabled;
    public boolean deletable;
    public boolean isProgress;
    public boolean multiline;
    public boolean selected;
    public boolean highlighted;
    public String label;
    public String regex;
    public View.OnClickListener onClick;
    public Integer iconRes;

    /**
     * Each builder field is copied one to one, so a new setting must be added both to the builder
     * and here; onClick and iconRes keep whatever null the builder left.
     */
    public ButtonConfig(ButtonConfigBuilder config) {
        this.enabled = config.enabled;
        this.active = config.active;
        this.deletable = config.deletable;
        this.isProgress = config.isProgress;
        this.multiline = config.multiline;
        this.changeable = config.changeable;
        this.selected = config.selected;
        this.label = config.label;
        this.regex = config.regex;
        this.bold = config.bold;
        this.highlighted = config.highlighted;
        this.onClick = config.onClick;
        this.iconRes = config.iconRes;
    }
}
