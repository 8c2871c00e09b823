/*
 * Maps an AuthResponse to an AuthResult. Status and description are copied as they are, while
 * details and extras each go through a fresh converter's apply and are cast to the result types.
 */
package ixrarex.payment;

public class AuthResponseMapper extends NullSafeConverter
{
    @Override
    public Object convert( final Object data )
    {
        final AuthResponse response = ( AuthResponse ) data;
        return new AuthResult(
                response.status,
                response.description,
                ( AuthResultDetails ) new AuthResultDetailsConverter().apply( response.details ),
                ( AuthResultExtras ) new AuthResultExtrasConverter().apply( response.extras )
        );
    }
}
