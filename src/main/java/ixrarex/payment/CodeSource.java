/*
 * Generic source whose getCode returns a value of its type parameter Code.
 */
package ixrarex.payment;

public interface CodeSource<Code>
{
    public Code getCode();
}
