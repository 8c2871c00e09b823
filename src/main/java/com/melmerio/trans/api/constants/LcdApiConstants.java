package com.melmerio.trans.api.constants;

public class LcdApiConstants {
    /**
     * Tag of the current screen page: elements drawn are stamped with it, and
     * LcdApi.TextBoxSameRandom_Api replaces it with a new random value.
     */
    public static int SAMEPAGETEXTBOX = 0;
}
