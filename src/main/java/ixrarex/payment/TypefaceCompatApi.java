/*
 * Creates Typefaces through reflection. findMethod looks up Typeface's declared
 * createFromFamiliesWithDefault method, taking an array of the family class, a String and two
 * ints. createTypeface wraps one family in such an array and invokes that method statically, using
 * the componentType and method fields it inherits.
 */
package ixrarex.payment;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceCompatApi extends TypefaceCompatBase {
    @Override
    public Typeface createTypeface(Object families) {
        try {
            Object familiesArray = Array.newInstance(this.componentType, 1);
            Array.set(familiesArray, 0, families);
            return (Typeface) this.createFromFamiliesMethod.invoke(null, familiesArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, with the original exception as the
            // cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method findMethod(Class familyClass) throws NoSuchMethodException {
        Class<Typeface> typefaceClass = Typeface.class;
        // The one-element array exists only to obtain its array Class for the parameter list.
        Object familyArray = Array.newInstance(familyClass, 1);
        Class[] parameterTypes = new Class[4];
        parameterTypes[0] = familyArray.getClass();
        parameterTypes[1] = String.class;
        // The third and fourth parameters are both of type int.
        parameterTypes[3] = parameterTypes[2] = Integer.TYPE;
        Method method = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault", parameterTypes);
        // setAccessible lets invoke reach the method even when it is not public.
        method.setAccessible(true);
        return method;
    }
}
