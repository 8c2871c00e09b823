package ixrarex.payment;

import android.view.View;

/**
 * Mutable settings of a button, copied into a ButtonConfig. A button starts enabled.
 */
public class ButtonConfigBuilder {
    public boolean active;
    public boolean changeable;
    public boolean bold;
    public boolean enabled = true;
    public boolean deletable;
    public boolean isProgress;
    public boolean multiline;
    public boolean selected;
    public boolean highlighted;
    public String label;
    public String regex;
    public View.OnClickListener onClick;
    public Integer iconRes;
}
