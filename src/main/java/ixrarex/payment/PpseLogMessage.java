package ixrarex.payment;

public final class PpseLogMessage implements Describable
{
    public final String body;

    @Override
    public final String getLogMessage()
    {
        // The log text is the fixed PPSE prefix joined with the stored body.
        return StringUtil.concat( "PPSE body:", body );
    }

    public PpseLogMessage( final String body )
    {
        this.body = body;
    }
}
