/*
 * View helpers: a right-to-left layout check and reflective access to View's non-public
 * computeFitSystemWindows. The Method is looked up once in the static initializer and left null if
 * it is absent, in which case computeFitSystemWindows does nothing.
 */
package ixrarex.payment;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

// Some helper functions for views
public class ViewUtils
{
    /**
     * Null when the lookup failed, so each use checks it first.
     */
    public static Method computeFitSystemWindowsMethod;

    static
    {
        try
        {
            computeFitSystemWindowsMethod = android.view.View.class.getDeclaredMethod("computeFitSystemWindows", android.graphics.Rect.class, android.graphics.Rect.class);
            // Needed because the method is not public; without it, invoke would throw
            // IllegalAccessException.
            if (!computeFitSystemWindowsMethod.isAccessible()) computeFitSystemWindowsMethod.setAccessible(true);
        }
        catch (NoSuchMethodException verror)
        {
            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
        }
    }

    public static boolean isRtl(View view)
    {
        // Reading the map loads ViewCompatHelper.
        WeakHashMap<View, ViewAnimation> animators = ViewCompatHelper.animatorMap;
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {

        if (computeFitSystemWindowsMethod != null) {
            try {
                // Any failure here, including an exception thrown inside the method, is logged and
                // not passed to the caller.
                computeFitSystemWindowsMethod.invoke(view, inoutInsets, outLocalInsets);
            } catch (Exception verror) {
                Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", verror);
            }
        }

    }
}
