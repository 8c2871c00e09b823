package com.melmerio.trans.api.constants;

public class GlobalConstants {
    /**
     * The application directory. SystemApi's init stores the path passed to it here (trimmed);
     * until then it is empty.
     */
    public static String CurAppDir = "";
}
