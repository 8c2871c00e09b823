/*
 * Implements PaymentView by forwarding every call, with the same arguments, to one
 * OnlineFlowAdapter built in the constructor. It adds no state or logic of its own, so all
 * behaviour comes from that adapter. The wrapper exists only as a PaymentView whose construction
 * fixes which adapter receives the calls.
 */
package ixrarex.payment;

public class CompositeScreen implements PaymentView
{
    /**
     * Public and final. It is set once in the constructor, so callers holding this screen can also
     * reach the adapter directly.
     */
    public final PaymentView delegate;

    public CompositeScreen( final OnlineStateMachine state,
                            final DelayedCallback callback,
                            final ModuleRegistry registry,
                            final TransactionResponse2 response )
    {
        // The adapter takes the arguments in reverse order (response, registry, callback, state)
        // compared with this constructor. Keep that mapping when either signature changes, or
        // values of matching types could be swapped silently.
        delegate = new OnlineFlowAdapter( response, registry, callback, state );
    }

    @Override
    public void showState( final TransactionData5 data )
    {
        delegate.showState( data );
    }

    @Override
    public void showTransaction( boolean showProgress, TransactionData5 message )
    {
        delegate.showTransaction( showProgress, message );
    }

    @Override
    public void showError( final TransactionData5 error )
    {
        delegate.showError( error );
    }

    @Override
    public void refresh()
    {
        delegate.refresh();
    }

    @Override
    public void showCardPrompt()
    {
        delegate.showCardPrompt();
    }

    @Override
    public void showMessage( String message, PayloadFormat readerMessage )
    {
        delegate.showMessage( message, readerMessage );
    }

    @Override
    public void onRegistering()
    {
        delegate.onRegistering();
    }

    @Override
    public void onCardData( BaseRequest<?> command )
    {
        delegate.onCardData( command );
    }

    @Override
    public void onPinData( final TypedHolder event )
    {
        delegate.onPinData( event );
    }

    /**
     * The percentage is passed through as given, with no range check at this level.
     */
    @Override
    public void onStep( final int percentage )
    {
        delegate.onStep( percentage );
    }

    @Override
    public void onStarted()
    {
        delegate.onStarted();
    }

    @Override
    public void onBackPressed()
    {
        delegate.onBackPressed();
    }

    @Override
    public void onGoOnline()
    {
        delegate.onGoOnline();
    }

    @Override
    public void hideProgress()
    {
        delegate.hideProgress();
    }

    @Override
    public void onCompleteRequest( final CardData5 reason, final SessionError data )
    {
        delegate.onCompleteRequest( reason, data );
    }

    @Override
    public void onStart()
    {
        delegate.onStart();
    }

    @Override
    public void confirm()
    {
        delegate.confirm();
    }

    @Override
    public void onRequestSent( final CardData5 error )
    {
        delegate.onRequestSent( error );
    }

    @Override
    public void onHostRequest( HostRequestData event )
    {
        delegate.onHostRequest( event );
    }
}
