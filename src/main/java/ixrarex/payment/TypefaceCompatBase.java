package ixrarex.payment;

import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Builds typefaces through the platform's hidden FontFamily class, looked up by reflection once.
 * When the class or the factory method is missing, both fields stay null and createTypeface must
 * not be called.
 */
public abstract class TypefaceCompatBase {
    public final Class componentType;
    public final Method createFromFamiliesMethod;

    public TypefaceCompatBase() {
        Class familyClass;
        Method method;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            method = findMethod(familyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.e("TypefaceCompatBase", e.getClass().getName(), e);
            familyClass = null;
            method = null;
        }
        this.componentType = familyClass;
        this.createFromFamiliesMethod = method;
    }

    public abstract Typeface createTypeface(Object families);

    public abstract Method findMethod(Class familyClass) throws NoSuchMethodException;
}
