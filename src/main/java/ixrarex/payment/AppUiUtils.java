package ixrarex.payment;

/**
 * The app's static helpers under the name most of their callers use: the same helpers as
 * DialogUtils (the flows' steps, formatting, dialogs), reached through this name.
 */
public class AppUiUtils extends DialogUtils {
}
