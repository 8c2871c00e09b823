package ixrarex.payment;

import T_T.ixrarex.T_T.m51;

/**
 * Creates Object arrays of the requested length. A negative length throws
 * NegativeArraySizeException.
 */
public final class ObjectArrayFactory implements m51 {

    public static final ObjectArrayFactory INSTANCE = new ObjectArrayFactory();

    @Override
    public final Object a(int i){
        return new Object[i];
    }
}
