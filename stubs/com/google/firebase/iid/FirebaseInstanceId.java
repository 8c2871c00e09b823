// Stand-in for Firebase's FirebaseInstanceId (getInstance(), getToken()); the token is whatever the push stand-in last delivered.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private volatile String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The current push token, or null while none has been delivered. */
    public String getToken() {
        return token;
    }

    void setToken(String token) {
        this.token = token;
    }
}
