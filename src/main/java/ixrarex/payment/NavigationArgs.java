package ixrarex.payment;

import java.util.List;

/**
 * What a screen opened on the operation activity's back stack is handed: the workflow chosen in
 * the workflow list and the fields (readers) loaded for it, plus two extras that an earlier
 * navigation may have left.
 */
public class NavigationArgs {
    public TerminalAidInfo aidInfo;
    public List<FieldConfig> readers;
    public Object extraPrimary;
    public Object extraSecondary;
}
