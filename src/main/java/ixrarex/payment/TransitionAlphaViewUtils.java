/*
 * Reads a view's transition alpha through View.getTransitionAlpha, found by reflection once and
 * kept in static fields. It falls back to the superclass result when the method is missing or
 * cannot be accessed.
 */
package ixrarex.payment;

import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TransitionAlphaViewUtils extends ViewAlphaHelper {

    public static Method getTransitionAlphaMethod;
    public static boolean getTransitionAlphaFetched;
    public static Method setTransitionAlphaMethod;
    public static boolean setTransitionAlphaFetched;

    @Override
    public float getNormalizedAlpha(View view) {
        // The lookup is tried only once; the fetched flag is set even when it fails, so a missing
        // method is not looked up again.
        if (!getTransitionAlphaFetched) {
            try {
                getTransitionAlphaMethod = View.class.getDeclaredMethod("getTransitionAlpha");
                getTransitionAlphaMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsApi19", "Failed to retrieve getTransitionAlpha method", e);
            }
            getTransitionAlphaFetched = true;
        }
        // A null method means the lookup failed, so the superclass result is used.
        if (getTransitionAlphaMethod != null) {
            try {
                // The reflective call returns a boxed Float, which is unboxed to the float result.
                return ((Float) getTransitionAlphaMethod.invoke(view));
            } catch (IllegalAccessException e) {
                // fall through
            } catch (InvocationTargetException e) {
                // An exception thrown inside getTransitionAlpha is rethrown unchecked with its
                // original cause; an access failure instead falls through to the superclass.
                throw new RuntimeException(e.getCause());
            }
        }
        return super.getNormalizedAlpha(view);
    }


}
