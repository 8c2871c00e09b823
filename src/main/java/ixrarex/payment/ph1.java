package ixrarex.payment;

import java.util.logging.Logger;

public final class ph1
{
    /**
     * A single shared logger, created once under a fixed name.
     */
    public static final Logger a = Logger.getLogger( "okio.Okio" );
}
