package ixrarex.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CheckedTextView;

/**
 * A {@link CheckedTextView} that applies themed text attributes and a check mark drawable.
 */
public class ThemedCheckedTextView extends CheckedTextView {

  /**
   * Attribute set read in the constructor to pick up the check mark drawable.
   */
  public static final int[] CHECK_MARK_ATTRS = {
    android.R.attr.checkMark
  };

  public final TextViewHelper textHelper = new TextViewHelper(this);

  public ThemedCheckedTextView(Context context, AttributeSet attrs) {
    // checkTheme runs as an argument to super, which is the only way to run it before the
    // superclass constructor.
    super(checkTheme(context), attrs, android.R.attr.checkedTextViewStyle);

    // Text attributes are read with the same default style as the superclass, so theme defaults
    // match.
    textHelper.loadFromAttributes(attrs, android.R.attr.checkedTextViewStyle);
    textHelper.applyCompoundDrawableTints();

    final StyledAttributes a =
            StyledAttributes.obtain(getContext(), attrs, CHECK_MARK_ATTRS, android.R.attr.checkedTextViewStyle, 0);
    setCheckMarkDrawable(a.getDrawable(0));
    a.typedArray.recycle();
  }

  // Runs the theme check on the context before the view is constructed
  private static Context checkTheme(Context context) {
    ThemeChecker.check(context);
    return context;
  }

  /**
   * Resource ids are resolved through DrawableResolver, then passed to the drawable overload.
   */
  @Override
  public void setCheckMarkDrawable(int resid) {
    setCheckMarkDrawable(DrawableResolver.resolve(getContext(), resid));
  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();

    // The superclass constructor can call this before field initializers run, so textHelper may
    // still be null here.
    if (textHelper != null) {
      // Let the helper know that the view's state has changed
      textHelper.applyCompoundDrawableTints();
    }
  }

  @Override
  public void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);

    // Can be reached from the superclass constructor while textHelper is still null.
    if (textHelper != null) {
      // Let the helper know that the text appearance has changed
      textHelper.applyTextAppearance(context, resId);
    }
  }

  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    final InputConnection ic = super.onCreateInputConnection(outAttrs);
    // Adjusts the connection and editor info produced by the superclass before returning it.
    UiUtils.applyParentHint(ic, outAttrs, this);
    return ic;
  }

  @Override
  public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
    // Every callback, including one set later, is wrapped with this view before reaching the
    // superclass.
    super.setCustomSelectionActionModeCallback(SelectionCallbacks.wrap(this,
      actionModeCallback));
  }
}
