/*
 * Reads a CopyOnWriteArrayList's backing array directly through sun.misc.Unsafe. The field offset
 * is resolved once at class initialization, and getElements returns the array reference stored at
 * that offset without copying it, so callers must not write to it.
 */
package ixrarex.payment;

import java.util.concurrent.CopyOnWriteArrayList;

import sun.misc.Unsafe;

public final class UnsafeArrayAccess {
   public static final Unsafe unsafe = CompleterUnsafeAccess.UNSAFE;
   // Android names the backing array field "elements", the JDK names it "array"
   public static final long elementsOffset = fieldOffset(RuntimeInfo.isAndroid ? "elements" : "array", true);

   public static long fieldOffset(String fieldName, boolean retryWithArray) {
      try {
         return unsafe.objectFieldOffset(CopyOnWriteArrayList.class.getDeclaredField(fieldName));
      } catch (Exception e) {
         // The retry with the name array runs once and only for a missing field on older Android;
         // any other failure becomes an Error, which fails class initialization.
         if (retryWithArray && e instanceof NoSuchFieldException && RuntimeInfo.isAndroid && !RuntimeInfo.isModernAndroid) {
            return fieldOffset("array", false);
         } else {
            throw new Error(e);
         }
      }
   }

   public static <T> Object[] getElements(CopyOnWriteArrayList<T> list) {
      return (Object[])unsafe.getObject(list, elementsOffset);
   }
}
