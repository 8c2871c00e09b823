/*
 * Handles PIN entry for a card payment. It builds the TLV request listing which tags to fetch,
 * sends it to a remote PIN entry service, and turns a PinResult into a Result3. One
 * SessionController per card scheme is built lazily on first use and then shared. findFirstResult
 * runs a mapper over those controllers and keeps the first result its filter passes, and
 * checkBrandManagers uses this to surface the first failure. sendTransaction's reply is finished
 * by a PinResponseHandler bound to this controller.
 */
package ixrarex.payment;

import java.util.HashMap;
import java.util.Objects;

public class PinEntryController extends AbstractPinEntryController
{
    public final MarkerContract cardContext;
    /**
     * Volatile, so the unlocked read in getBrandManagers sees a map that initBrandManagers has
     * fully filled before assigning it.
     */
    public volatile HashMap<CardScheme3, SessionController> brandManagers;
    public ProcessingContext dataStore;
    public CompositeDisposable2 config;
    public ResultCallback2<TransactionResult> pinEvents;

    public PinEntryController( final MarkerContract cardContext )
    {
        this.cardContext = cardContext;
        this.logger = Log2.getLogger( this );
    }

    public final TlvDataStore buildPaymentRequest( final SessionState2 data )
    {
        // When active, tag 0 is prepended before deduplication, so it is always among the
        // requested tags.
        boolean requirePinNeeded = data.active;

        // cardContext must be a DefaultConfigProvider, or this cast throws ClassCastException.
        // sessionInitData is read again for the cursor below.
        byte[] tagList = ( ( DefaultConfigProvider ) cardContext ).sessionInitData.get().tags;
        if ( requirePinNeeded )
            tagList = ArrayUtils.concat( new byte[]{ 0 }, tagList );

        // keep each tag from 0 to 12 once, in ascending order
        final byte[] seen = new byte[13];
        int count = 0;
        for ( byte b : tagList )
        {
            // Bytes outside 0 to 12 and repeats are skipped. For example, {5, 3, 5, 20, -1} counts
            // 2.
            if ( b >= 0 && b <= 12 && seen[b] != 1 )
            {
                seen[b] = 1;
                count++;
            }
        }

        final byte[] uniqueTags = new byte[count];
        int index = 0;
        // Walking the range rather than the input gives ascending order. With active set, {5, 3,
        // 5} becomes {0, 3, 5}.
        for ( byte tag = 0; tag <= 12; tag++ )
        {
            if ( seen[tag] == 1 )
            {
                uniqueTags[index] = tag;
                index++;
            }
        }

        final TlvDataStore.Builder builder = new TlvDataStore.Builder();
        builder.response = data.listener.getResponse();
        builder.responseTimestamp = data.timestamp.toString();
        builder.tagsToRequest = uniqueTags;
        builder.cursor = ( ( DefaultConfigProvider ) cardContext ).sessionInitData.get().cursor;
        return new TlvDataStore( builder, null );
    }

    public final <Result> Result findFirstResult( final Mapper<SessionController, Result> mapper,
                                                  final ValuePredicate<Result> filter,
                                                  final Result defaultValue )
    {
        final Object firstResult = RxPlugins.stream( getBrandManagers().values() ).map( mapper
        ).filter( filter ).findFirst().value;

        // A null first result falls back to defaultValue. HashMap iteration order is unspecified,
        // so when several managers pass, which one wins is not fixed.
        return firstResult != null ? ( Result ) firstResult : defaultValue;
    }

    public final Result3<Boolean> checkBrandManagers( final Mapper<SessionController, Result3<Boolean>> mapper )
    {
        // Returns the first result FailureFilter lets through, or success(TRUE) when none does.
        return findFirstResult( mapper, FailureFilter.INSTANCE, Result3.success( Boolean.TRUE ) );
    }

    /** checkBrandManagers under the name the AID save reads it by. */
    public final Result3<Boolean> checkAny( final Mapper<SessionController, Result3<Boolean>> mapper )
    {
        return checkBrandManagers( mapper );
    }

    public final HashMap<CardScheme3, SessionController> getBrandManagers()
    {
        // This is the fast path without locking once the map has been published.
        if ( brandManagers != null )
            return brandManagers;

        // Locks on the class, not the instance, so all controllers share one lock while each
        // builds its own map.
        synchronized ( PinEntryController.class )
        {
            if ( brandManagers == null )
            {
                // initBrandManagers fills a new map and assigns this field only once it is complete.
                initBrandManagers();
            }
        }

        return brandManagers;
    }

    public final void initBrandManagers()
    {
        final BrandManagerFactory factory = new BrandManagerFactory( cardContext );
        final HashMap<CardScheme3, SessionController> map =
                brandManagers != null ? new HashMap<>( brandManagers ) : new HashMap<>();

        final CardScheme3[] brands = CardScheme3.values();
        for ( int i = 0; i < brands.length; i++ )
        {
            final CardScheme3 brand = brands[i];

            // A brand whose create or reset throws is logged and left out, so the map can hold
            // fewer entries than CardScheme3 has values.
            try
            {
                final SessionController manager = factory.create( brand );
                // Reset runs before the manager is stored, so a manager whose reset fails never
                // enters the map.
                manager.reset();
                map.put( brand, manager );
            }
            catch ( Exception e )
            {
                logger.log( LogLevel.WARN, "There are no manager for brand - %s", null, new Object[]{ brand } );
            }
        }

        brandManagers = map;
    }

    public final <T> Result3<T> mapPinResult( final PinResult response,
                                              final Mapper<String, T> dataMapper,
                                              final Mapper<ErrorCode2, ErrorData> errorDataHandler )
    {
        // status positions: 0 success, 2 timeout, 3 cancelled by user
        switch ( response.status.ordinal() )
        {
            case 0:
                // Only success calls dataMapper. On every other path, errorDataHandler is called
                // exactly once.
                return Result3.success( dataMapper.map( response.value ) );

            case 3:
                return Result3.failure( errorDataHandler.map( ErrorCode2.ENTER_PIN_CANCELLED_BY_USER ) );

            case 2:
                return Result3.failure( errorDataHandler.map( ErrorCode2.ENTER_PIN_TIMEOUT ) );

            // Any other ordinal, including 1, maps to an internal error. The switch depends on the
            // status enum's declaration order, so reordering its constants changes the mapping.
            default:
                return Result3.failure( errorDataHandler.map( ErrorCode2.ENTER_PIN_INTERNAL_ERROR ) );
        }
    }

    public final Single<PinResult> sendTransaction( final PinEntryService handler,
                                                                final TlvDataStore request )
    {
        // The handler must be a RemotePinEntryService. The request is converted twice, first to
        // Settings2 and then to RequestParams, before the call is built.
        final PinEntryClient client = ( ( RemotePinEntryService ) handler ).client;
        final Settings2 saved = ( Settings2 ) new RequestDataMapper().convert( request );
        final RequestExecutor executor = client.connection.executor;
        final RequestParams params = ( RequestParams ) new RequestMapper3().apply( saved );
        // The cast throws ClassCastException for any other executor type. A null executor passes
        // the cast and then fails here with NullPointerException.
        Objects.requireNonNull( ( DefaultRequestExecutor ) executor );
        final SettingsSubscriber call = new SettingsSubscriber( params );
        // The reply passes MessageConverter and then ResponseConverter4 before PinResponseHandler
        // deals with it using this controller.
        return new AsyncResultSource<>( call )
                .map( MessageConverter.INSTANCE )
                .map( ResponseConverter4.INSTANCE )
                .handleWith( new PinResponseHandler( this ) );
    }

    /** sendTransaction under the name the card payment's controller calls it by. */
    public final Single<PinResult> invoke( final PinEntryService handler, final TlvDataStore request )
    {
        return sendTransaction( handler, request );
    }
}
