// Stand-in for Firebase's FirebaseInstanceId (a() = getInstance(), b() = getToken()); the token is whatever the push stand-in last delivered.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private volatile String token;

    public static FirebaseInstanceId a() {
        return INSTANCE;
    }

    /** The current push token, or null while none has been delivered. */
    public String b() {
        return token;
    }

    void setToken(String token) {
        this.token = token;
    }
}
