package ixrarex.payment;

import android.view.View;

/**
 * What a toolbar screen's toolbar shows now: the menus, the title and the left hint, kept in step
 * by BaseToolbarActivity.
 */
public class ToolbarState {
    public boolean backShown;
    public boolean informationShown;
    public boolean settingsShown;
    public boolean filterShown;
    public boolean changeServerShown;
    public boolean callShown;

    public Integer centerIcon;
    public boolean centerMenuVisible;
    /**
     * The filter menu item's click listener, while the filter menu is shown.
     */
    public View.OnClickListener filterData;

    public String title;
    public boolean titleVisible;

    public String leftHintText;
    public boolean leftHintVisible;
}
