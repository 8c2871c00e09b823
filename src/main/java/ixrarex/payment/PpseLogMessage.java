/*
 * Wraps a PPSE body string and describes it as that body joined after the label "PPSE body:".
 */
package ixrarex.payment;

public final class PpseLogMessage implements Describable
{
    public final String body;

    @Override
    public final String describe()
    {
        return Strings.concat( "PPSE body:", body );
    }

    public PpseLogMessage( final String body )
    {
        this.body = body;
    }
}
