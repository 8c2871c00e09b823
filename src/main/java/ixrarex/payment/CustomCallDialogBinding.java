/*
 * View binding for the custom call dialog layout. inflate builds the view tree without a parent,
 * looks up the two text views, the two buttons and the title, and returns them together with the
 * root. If any view is absent, it fails at once and names that view.
 */
package ixrarex.payment;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public final class CustomCallDialogBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final Button callButton;

  @NonNull
  public final TextView customDialogContent;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final Button revertButton;

  public CustomCallDialogBinding(@NonNull ScrollView rootView, @NonNull TextView appVersionText,
      @NonNull Button callButton, @NonNull TextView customDialogContent,
      @NonNull TextView customDialogTitle, @NonNull Button revertButton) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.callButton = callButton;
    this.customDialogContent = customDialogContent;
    this.customDialogTitle = customDialogTitle;
    this.revertButton = revertButton;
  }

  @NonNull
  public static CustomCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false returns the layout's own root, which is not added to
    // any hierarchy.
    View root = inflater.inflate(R.layout.custom_call_dialog, null, false);
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was not found.
    missingId: {
      id = R.id.app_version_text;
      TextView appVersionText = root.findViewById(id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.callButton;
      Button callButton = root.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_content;
      TextView customDialogContent = root.findViewById(id);
      if (customDialogContent == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = root.findViewById(id);
      if (customDialogTitle == null) {
        break missingId;
      }

      id = R.id.revertButton;
      Button revertButton = root.findViewById(id);
      if (revertButton == null) {
        break missingId;
      }

      // The layout root must be a ScrollView, or this cast throws ClassCastException.
      return new CustomCallDialogBinding((ScrollView) root, appVersionText, callButton,
          customDialogContent, customDialogTitle, revertButton);
    }
    // The resource name of the missing id makes the error message readable; views found before it
    // are discarded.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
