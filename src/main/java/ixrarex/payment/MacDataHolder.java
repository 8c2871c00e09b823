/*
 * Mutable holder for one MAC data string. Its toString adds a label and prints a null value as
 * "null".
 */
package ixrarex.payment;

public class MacDataHolder
{
    public String macData;

    public MacDataHolder( String macData )
    {
        this.macData = macData;
    }

    @Override
    public String toString()
    {
        return String.format( "String to macData: %s", this.macData );
    }
}
