/*
 * Provides a single static java.util.logging Logger obtained under the name "okio.Okio".
 */
package ixrarex.payment;

import java.util.logging.Logger;

public final class Okio
{
    public static final Logger logger = Logger.getLogger( "okio.Okio" );
}
