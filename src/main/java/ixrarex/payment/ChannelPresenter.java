/*
 * Passes payment flow callbacks on to the inherited view and adds cleanup on connection events. On
 * connect it cancels the card reader handler first, and on disconnect it clears the session store
 * and then cancels the handler. State-change and reset callbacks stop here. Each other callback is
 * forwarded with its arguments unchanged.
 */
package ixrarex.payment;

public class ChannelPresenter extends Adapter<PaymentFlowDelegate> implements PaymentFlowDelegate
{
    public final SessionStore sessionManager;
    public final PaymentMarker cardReaderHandler;

    public ChannelPresenter( final PaymentFlowDelegate delegate,
                             final SessionStore sessionManager,
                             final PaymentMarker cardReaderHandler )
    {
        super( delegate );
        this.sessionManager = sessionManager;
        this.cardReaderHandler = cardReaderHandler;
    }

    /**
     * Nothing is forwarded for state changes, so view never receives them from this class.
     */
    @Override
    public void onStateChanged( boolean connected, TransactionData5 data )
    {
    }

    /**
     * Resets are dropped here in the same way.
     */
    @Override
    public void onReset()
    {
    }

    /**
     * The handler must be an InterfaceManager, or the cast throws before the delegate is
     * told of the connection.
     */
    @Override
    public void onConnected( final CardData5 reason, final ErrorInfo data )
    {
        ( ( InterfaceManager ) cardReaderHandler ).cancel();
        view.onConnected( reason, data );
    }

    @Override
    public void onDisconnected()
    {
        // Clearing comes first, so by the time view.onDisconnected runs, clearAll has already been
        // called. The cast below also needs the handler to be an InterfaceManager, or it throws
        // before view is told.
        sessionManager.clearAll();
        ( ( InterfaceManager ) cardReaderHandler ).cancel();
        view.onDisconnected();
    }

    @Override
    public void onDataReceived( final TransactionData5 data )
    {
        view.onDataReceived( data );
    }

    @Override
    public void onComplete()
    {
        view.onComplete();
    }

    @Override
    public void onError( final CardData5 error )
    {
        view.onError( error );
    }

    @Override
    public void onUpdate( final TransactionData5 data )
    {
        view.onUpdate( data );
    }

    @Override
    public void onEvent( FlowState event )
    {
        view.onEvent( event );
    }
}
