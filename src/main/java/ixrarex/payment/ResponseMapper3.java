/*
 * Builds a CombinedResponse by mapping the DTO's primary and secondary parts with new
 * PrimaryMapper and SecondaryMapper instances.
 */
package ixrarex.payment;

public class ResponseMapper3 extends NullSafeConverter {

    @Override
    public Object convert(Object source) {
        return new CombinedResponse( ( PrimaryModel ) new PrimaryMapper().map(
                ( ( CombinedResponseDto ) source ).primary ), ( SecondaryModel ) new SecondaryMapper().map(
                ( ( CombinedResponseDto ) source ).secondary ) );
    }
}
