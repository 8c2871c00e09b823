/*
 * Holds one shared constant key, decoded from a hex string when the class loads.
 */
package ixrarex.payment;

import T_T.ixrarex.T_T.Base64ByteString;

public final class DefaultKeys
{
    public static final Base64ByteString defaultKey = Base64ByteString.Companion.decodeHex( "000000ffff" );

}
