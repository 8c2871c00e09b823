/*
 * An OperationRequest of SearchQuery that adds no members.
 */
package ixrarex.payment;

public class UvRequestHolder extends OperationRequest<SearchQuery> {
}
