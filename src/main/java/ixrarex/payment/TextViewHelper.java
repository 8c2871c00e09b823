/*
 * Reads styling for one TextView from its XML attributes and text appearances, then applies
 * compound-drawable tints, all-caps, typeface and style, auto-size settings, and baseline and
 * line-height metrics. loadFromAttributes is the inflation-time entry point. It fills the tint
 * fields that applyCompoundDrawableTints later applies to whatever drawables the view holds at
 * that moment. applyTextAppearance repeats the appearance part for a later style change. typeface,
 * style and fontPending are shared by applyFontAttributes, its callers and the asynchronous font
 * callback.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class TextViewHelper {
    /**
     * Each tint stays null when its attribute is absent or the tint manager has no list for the
     * drawable; applyCompoundDrawableTints skips null entries.
     */
    public TintInfo tintLeft;
    public TintInfo tintTop;
    public TintInfo tintRight;
    public TintInfo tintBottom;
    public TintInfo tintStart;
    public TintInfo tintEnd;
    public final TextView view;
    /**
     * Result of the latest applyFontAttributes call; while it is null, the view's typeface is left
     * untouched.
     */
    public Typeface typeface;
    /**
     * Typeface style flags read from index 2 of each attribute set and kept as the default for the
     * next read.
     */
    public int style = Typeface.NORMAL;
    /**
     * True while a font resource is still loading; the load callback applies its typeface only
     * while this holds.
     */
    public boolean fontPending;

    public final AutoSizeTextHelper autoSize;

    public TextViewHelper(TextView textView) {
        view = textView;
        autoSize = new AutoSizeTextHelper(view);
    }

    /**
     * Applies the steps in order: tints, the appearance resource, the view's own appearance
     * attributes, auto-size, then baseline and line-height values. Where the appearance resource
     * and the view's own attributes both set a value, the view's own value wins.
     */
    @SuppressLint("NewApi")
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        final Context context = view.getContext();
        final DrawableTintManager appCompatManager = DrawableTintManager.getInstance();

        final StyledAttributes a = StyledAttributes.obtain(context, attrs,
                Styleables.TEXT_HELPER, defStyleAttr, 0);
        int ap = a.getResourceId(0, -1);
        // Indices 3, 1, 4 and 2 feed the left, top, right and bottom tints, each from the tint
        // list of its drawable resource.
        if (a.hasValue(3)) {
            tintLeft = createTintInfo(context, appCompatManager,
                    a.getResourceId(3, 0));
        }
        if (a.hasValue(1)) {
            tintTop = createTintInfo(context, appCompatManager,
                    a.getResourceId(1, 0));
        }
        if (a.hasValue(4)) {
            tintRight = createTintInfo(context, appCompatManager,
                    a.getResourceId(4, 0));
        }
        if (a.hasValue(2)) {
            tintBottom = createTintInfo(context, appCompatManager,
                    a.getResourceId(2, 0));
        }

        final int sdk = Build.VERSION.SDK_INT;
        if (a.hasValue(5)) {
            tintStart = createTintInfo(context, appCompatManager,
                    a.getResourceId(5, 0));
        }
        if (a.hasValue(6)) {
            tintEnd = createTintInfo(context, appCompatManager,
                    a.getResourceId(6, 0));
        }
        // The attribute array is returned here and must not be read afterwards.
        a.array.recycle();

        boolean textAllCaps = false;
        boolean hasTextAllCaps = false;
        // setAllCaps installs its own transformation method, which would replace the password
        // masking, so password fields never get caps from attributes.
        boolean isPassword = view.getTransformationMethod() instanceof PasswordTransformationMethod;
        if (ap != -1) {
            final StyledAttributes appearance =
                    new StyledAttributes(context, context.obtainStyledAttributes(
                            ap, Styleables.TEXT_APPEARANCE));
            if (!isPassword && appearance.hasValue(12)) {
                hasTextAllCaps = true;
                textAllCaps = appearance.getBoolean(12, false);
            }
            applyFontAttributes(context, appearance);
            appearance.array.recycle();
        }

        final StyledAttributes multiAppearance =
                new StyledAttributes(context, context.obtainStyledAttributes(
                        attrs, Styleables.TEXT_APPEARANCE, defStyleAttr, 0));
        if (!isPassword && multiAppearance.hasValue(12)) {
            hasTextAllCaps = true;
            textAllCaps = multiAppearance.getBoolean(12, false);
        }
        if (sdk >= 28 && multiAppearance.hasValue(0)) {
            if (multiAppearance.getDimensionPixelSize(0, -1) == 0) {
                // A text size of 0 set on the view itself is applied directly
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0);
            }
        }
        applyFontAttributes(context, multiAppearance);
        multiAppearance.array.recycle();

        // hasTextAllCaps separates an explicit false from an absent attribute, so with no
        // attribute the view keeps its current caps setting.
        if (!isPassword && hasTextAllCaps) {
            view.setAllCaps(textAllCaps);
        }

        // While a font is still loading, typeface is null here and the load callback applies it
        // later.
        if (typeface != null) {
            view.setTypeface(typeface, style);
        }

        // Read the auto-size attributes
        final AutoSizeTextHelper autoSizeHelper = autoSize;
        // Each dimension defaults to -1, which marks it as not given.
        final TypedArray autoSizeAttributes = autoSizeHelper.context.obtainStyledAttributes(
                attrs, Styleables.TEXT_VIEW, defStyleAttr, 0);
        if (autoSizeAttributes.hasValue(5)) {
            autoSizeHelper.type = autoSizeAttributes.getInt(5, 0);
        }
        final float stepGranularity = autoSizeAttributes.hasValue(4)
                ? autoSizeAttributes.getDimension(4, -1.0F) : -1.0F;
        final float minTextSize = autoSizeAttributes.hasValue(2)
                ? autoSizeAttributes.getDimension(2, -1.0F) : -1.0F;
        final float maxTextSize = autoSizeAttributes.hasValue(1)
                ? autoSizeAttributes.getDimension(1, -1.0F) : -1.0F;
        if (autoSizeAttributes.hasValue(3)) {
            final int presetSizesResId = autoSizeAttributes.getResourceId(3, 0);
            // A zero id means no resource, and an empty array leaves presetSizes as it was.
            if (presetSizesResId > 0) {
                final TypedArray presetSizesArray =
                        autoSizeAttributes.getResources().obtainTypedArray(presetSizesResId);
                final int length = presetSizesArray.length();
                final int[] presetSizes = new int[length];
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        presetSizes[i] = presetSizesArray.getDimensionPixelSize(i, -1);
                    }
                    autoSizeHelper.presetSizes = autoSizeHelper.cleanupPresetSizes(presetSizes);
                    autoSizeHelper.setupPresetSizes();
                }
                presetSizesArray.recycle();
            }
        }
        autoSizeAttributes.recycle();

        // Without auto-size support the type is forced to none, which skips the view setup below.
        if (autoSizeHelper.supportsAutoSize()) {
            if (autoSizeHelper.type == TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
                // Preset sizes take precedence over min, max and step. Example: with no values
                // given and 1sp equal to 2px, the range becomes 24px to 224px in steps of 1px.
                if (!autoSizeHelper.hasPresetSizes) {
                    // Unspecified values default to 12sp, 112sp and a step of 1px
                    final DisplayMetrics displayMetrics =
                            autoSizeHelper.context.getResources().getDisplayMetrics();
                    autoSizeHelper.validateAndSetConfiguration(
                            minTextSize == -1.0F
                                    ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0F, displayMetrics)
                                    : minTextSize,
                            maxTextSize == -1.0F
                                    ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 112.0F, displayMetrics)
                                    : maxTextSize,
                            stepGranularity == -1.0F ? 1.0F : stepGranularity);
                }
                autoSizeHelper.setupAutoSizeText();
            }
        } else {
            autoSizeHelper.type = TextView.AUTO_SIZE_TEXT_TYPE_NONE;
        }

        // Only a helper with a type and at least one preset size configures the view. A view
        // reporting a step granularity other than -1 gets the uniform min, max and step; otherwise
        // it gets the preset sizes. Sizes are rounded to whole pixels, so a minimum of 24.6px is
        // passed as 25.
        if (autoSize.type != TextView.AUTO_SIZE_TEXT_TYPE_NONE) {
            final int[] presetSizes = autoSize.presetSizes;
            if (presetSizes.length > 0) {
                if (view.getAutoSizeStepGranularity() != -1.0F) {
                    view.setAutoSizeTextTypeUniformWithConfiguration(
                            Math.round(autoSize.minTextSize),
                            Math.round(autoSize.maxTextSize),
                            Math.round(autoSize.stepGranularity),
                            TypedValue.COMPLEX_UNIT_PX);
                } else {
                    view.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes,
                            TypedValue.COMPLEX_UNIT_PX);
                }
            }
        }
        // Indices 6, 8 and 9 hold first-baseline-to-top, last-baseline-to-bottom and line height.
        // Each is applied only when present, and -1 means absent.
        final TypedArray textSizeAttributes = context.obtainStyledAttributes(attrs, Styleables.TEXT_VIEW);
        final int firstBaselineToTopHeight =
                textSizeAttributes.getDimensionPixelSize(6, -1);
        final int lastBaselineToBottomHeight =
                textSizeAttributes.getDimensionPixelSize(8, -1);
        final int lineHeight =
                textSizeAttributes.getDimensionPixelSize(9, -1);
        textSizeAttributes.recycle();

        if (firstBaselineToTopHeight != -1) {
            TextViewUtils.setFirstBaselineToTopHeight(view, firstBaselineToTopHeight);
        }
        if (lastBaselineToBottomHeight != -1) {
            TextViewUtils.setLastBaselineToBottomHeight(view, lastBaselineToBottomHeight);
        }
        if (lineHeight != -1) {
            TextViewUtils.setLineHeight(view, lineHeight);
        }
    }

    /**
     * Returns a TintInfo that carries only the drawable's tint list, or null when the manager has
     * none.
     */
    public static TintInfo createTintInfo(
            Context context,
            DrawableTintManager appCompatManager,
            int drawableId) {
        final ColorStateList tintList = appCompatManager.getTintList(
                context, drawableId);
        if (tintList != null) {
            final TintInfo tintInfo = new TintInfo();
            tintInfo.hasTintList = true;
            tintInfo.tintList = tintList;
            return tintInfo;
        }
        return null;
    }

    /**
     * Tints against the view's current drawable state so that state-dependent colors match; a null
     * drawable or tint is ignored.
     */
    public final void applyTint(Drawable drawable, TintInfo tint) {
        if (drawable != null && tint != null) {
            DrawableTintManager.tintDrawable(drawable, tint, view.getDrawableState());
        }
    }

    /**
     * Re-applies a text appearance resource: caps, a zero text size and font attributes, then the
     * resulting typeface. Unlike loadFromAttributes, it applies caps without a password check and
     * applies a zero size at any SDK level.
     */
    public void applyTextAppearance(Context context, int resId) {
        final StyledAttributes a =
                new StyledAttributes(context, context.obtainStyledAttributes(
                        resId, Styleables.TEXT_APPEARANCE));
        if (a.hasValue(12)) {
            final boolean textAllCaps = a.getBoolean(12, false);
            view.setAllCaps(textAllCaps);
        }
        if (a.hasValue(0)) {
            if (a.getDimensionPixelSize(0, -1) == 0) {
                // A text size of 0 in the appearance is applied directly
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0);
            }
        }
        applyFontAttributes(context, a);
        a.array.recycle();

        if (typeface != null) {
            view.setTypeface(typeface, style);
        }
    }

    /**
     * Absolute and relative tints are applied separately. The relative array holds start at 0 and
     * end at 2, so top and bottom come only from the absolute tints.
     */
    public void applyCompoundDrawableTints() {
        if (tintLeft != null
                || tintTop != null
                || tintRight != null
                || tintBottom != null) {
            final Drawable[] compoundDrawables =
                    view.getCompoundDrawables();
            applyTint(compoundDrawables[0], tintLeft);
            applyTint(compoundDrawables[1], tintTop);
            applyTint(compoundDrawables[2], tintRight);
            applyTint(compoundDrawables[3], tintBottom);
        }

        if (tintStart != null || tintEnd != null) {
            final Drawable[] compoundDrawables =
                    view.getCompoundDrawablesRelative();
            applyTint(compoundDrawables[0], tintStart);
            applyTint(compoundDrawables[2], tintEnd);
        }
    }

    /**
     * Index 11 is preferred over 10 as the font resource; without either, index 1 selects a
     * generic family.
     */
    public final void applyFontAttributes(Context context, final StyledAttributes a) {
        style = a.getInt(2, style);

        // Clearing typeface first stops a typeface from an earlier read from surviving a failed
        // load.
        if (a.hasValue(10) || a.hasValue(11)) {
            typeface = null;
            final int fontResId = a.hasValue(11) ? 11 : 10;
            // A restricted context skips resource loading and goes straight to the family-name
            // fallback.
            if (!context.isRestricted()) {
                // The weak reference lets the pending callback run without keeping the view alive.
                final WeakReference<TextView> textViewWeak = new WeakReference<>(view);
                final FontLoadCallback fontCallback = new FontLoadCallback() {
                    @Override
                    public void onFontLoaded(Typeface typeface) {
                        if (fontPending) {
                            TextViewHelper.this.typeface = typeface;
                            TextView textView = textViewWeak.get();
                            if (textView != null) {
                                textView.setTypeface(typeface, style);
                            }
                        }
                    }

                };

                try {
                    // A null result means the font arrives later through the callback, so
                    // fontPending is raised.
                    typeface = a.getFont(fontResId, style, fontCallback);
                    fontPending = typeface == null;
                } catch (UnsupportedOperationException | Resources.NotFoundException e)
                {
                    // Expected if it is not a font resource.
                }
            }
            // Also reached when getFont threw, in which case typeface is still null.
            if (typeface == null) {
                // Fall back to the family name string, also in a restricted context.
                String familyName = a.array.getString(fontResId);
                if (familyName != null) {
                    typeface = Typeface.create(familyName, style);
                }
            }
        } else if (a.hasValue(1)) {
            // Cancels any pending font load, so a later callback from that load is ignored.
            fontPending = false;
            // Values 1, 2 and 3 pick sans-serif, serif and monospace; any other value leaves
            // typeface unchanged.
            switch (a.getInt(1, 1)) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
            }
        }
    }
}
