/*
 * Builds an AuthResponse from an AuthResponseDto, copying status and description and sending
 * details and extras through fresh AuthDetailsConverter and AuthExtrasConverter instances.
 */
package ixrarex.payment;

public class AuthRequestConverter extends NullSafeConverter
{
    @Override
    public Object convert( final Object data )
    {
        final AuthResponseDto request = ( AuthResponseDto ) data;
        return new AuthResponse(
                request.status,
                request.description,
                ( AuthDetails ) new AuthDetailsConverter().apply( request.details ),
                ( AuthExtras ) new AuthExtrasConverter().apply( request.extras ) );
    }
}
