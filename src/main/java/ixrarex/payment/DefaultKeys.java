package ixrarex.payment;

import T_T.ixrarex.T_T.hh1;

public final class DefaultKeys
{
    /**
     * A shared default key, parsed once when the class loads.
     */
    public static final hh1 defaultKey = hh1.e.a( "000000ffff" );

}
