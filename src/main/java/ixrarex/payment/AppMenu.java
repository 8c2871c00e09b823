/*
 * Marker interface that extends Android's Menu and adds no members.
 */
package ixrarex.payment;

import android.view.Menu;

public interface AppMenu extends Menu {
}
