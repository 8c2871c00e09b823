/*
 * Marks an ItemProvider fixed to ProductsRequest; it adds no members.
 */
package ixrarex.payment;

public interface ItemSource extends ItemProvider<ProductsRequest>
{
}
