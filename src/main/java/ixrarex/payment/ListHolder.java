/*
 * Empty subclass that fixes HostResponseMapper's type parameter to IssuerResultsDto.
 */
package ixrarex.payment;

public class ListHolder extends HostResponseMapper<IssuerResultsDto> {
}
