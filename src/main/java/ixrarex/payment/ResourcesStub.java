/*
 * Resources subclass built by passing null to the superclass constructor.
 */
package ixrarex.payment;

import android.content.res.Resources;

public class ResourcesStub extends Resources {

    public static final int DEFAULT_VALUE = 0;

    protected ResourcesStub() {
        super(null);
    }
}
