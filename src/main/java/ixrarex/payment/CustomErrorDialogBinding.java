/*
 * Inflates the custom_error_dialog3 layout and looks up its views by ID, giving callers typed
 * access to the dialog's root scroll view, accept button, content text and title text. The static
 * inflate method is the way in: it checks that each of six required views exists before building
 * the binding. It fails fast with the resource name of the first view that is missing.
 */
package ixrarex.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public final class CustomErrorDialogBinding {
  public final ScrollView rootView;

  public final Button acceptButton;

  public final TextView contentText;

  public final TextView titleText;

  public CustomErrorDialogBinding(ScrollView rootView, Button acceptButton,
      TextView contentText, TextView titleText,
      RelativeLayout titleContainer, ImageView dialogImage,
      ImageView helpButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  /**
   * The layout is inflated with no parent and is not attached, so the caller must place rootView
   * itself. The root must be a ScrollView, or the cast on return throws ClassCastException.
   */
  public static CustomErrorDialogBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.custom_error_dialog3, null, false);
    // id holds the last ID looked up, so after a break it names the view that was not found.
    int id;
    // Each null lookup breaks out of this labelled block to the error path below; reaching the
    // return means all six views were found.
    missingId: {
      id = R.id.custom_dialog_accept_button;
      Button acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.dialogImage;
      ImageView dialogImage = rootView.findViewById(id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageView helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      return new CustomErrorDialogBinding((ScrollView) rootView, acceptButton, contentText,
          titleText, titleContainer, dialogImage, helpButton);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so a missing
    // title gives a message ending in id/custom_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
