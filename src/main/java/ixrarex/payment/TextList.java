/*
 * Contract for a titled list screen with items, text input and messages.
 */
package ixrarex.payment;

import java.util.Vector;

public interface TextList
{
  void setTitle(final String title);
  void setItems(final Vector items);
  String getTitle();
  String getInputText();
  void showMessage(final String message);
}
