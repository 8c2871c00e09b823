package ixrarex.payment;

/**
 * Forwards every PaymentView call unchanged to one adapter and keeps no state of its own.
 */
public class CompositeScreen implements PaymentView
{
    public final PaymentView delegate;

    public CompositeScreen( final OnlineStateMachine state,
                            final DelayedCallback callback,
                            final ModuleRegistry registry,
                            final TransactionResponse2 response )
    {
        // The delegate is created here, never reassigned and never null. The adapter takes the
        // arguments in reverse order: response, registry, callback, state.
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
    public void onTimeout()
    {
        delegate.onTimeout();
    }

    @Override
    public void onCommand( TypedRequest command )
    {
        delegate.onCommand( command );
    }

    @Override
    public void onResult( final TypedHolder event )
    {
        delegate.onResult( event );
    }

    @Override
    public void onProgress( final int percentage )
    {
        delegate.onProgress( percentage );
    }

    @Override
    public void onClose()
    {
        delegate.onClose();
    }

    @Override
    public void onBackPressed()
    {
        delegate.onBackPressed();
    }

    @Override
    public void onCancel()
    {
        delegate.onCancel();
    }

    @Override
    public void hideProgress()
    {
        delegate.hideProgress();
    }

    @Override
    public void onConnected( final CardData5 reason, final ErrorInfo data )
    {
        delegate.onConnected( reason, data );
    }

    @Override
    public void onStart()
    {
        delegate.onStart();
    }

    @Override
    public void onFinish()
    {
        delegate.onFinish();
    }

    @Override
    public void onError( final CardData5 error )
    {
        delegate.onError( error );
    }

    @Override
    public void onEvent( TypedRequest4 event )
    {
        delegate.onEvent( event );
    }
}
