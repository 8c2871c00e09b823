/*
 * Maps a Class to a new JSON serializer instance for seven types and returns null for every other
 * class. Matching uses exact class equality, and each call creates a fresh serializer.
 * PaymentType2 and PaymentType are distinct keys that get different serializers.
 */
package ixrarex.payment;

import java.util.Objects;

import ru.fenvavo.mpos.service.network.json.ActivationTypeModelSerializer;
import ru.fenvavo.mpos.service.network.json.CardReaderTypeSerializer;
import ru.fenvavo.mpos.service.network.json.CardTransTypeSerializer;
import ru.fenvavo.mpos.service.network.json.ExternalTokenTypeSerializer;
import ru.fenvavo.mpos.service.network.json.OperationTypeSerializer;
import ru.fenvavo.mpos.service.network.json.PaymentTypeJsonSerializer;
import ru.fenvavo.mpos.service.network.json.TerminalKeyTypeModelSerializer;

public final class SerializerProvider implements Mapper
{
    public final ClassResolver dependencies;

    public SerializerProvider( final ClassResolver dependencies )
    {
        this.dependencies = dependencies;
    }

    @Override
    public final Object map( final Object data )
    {
        final Class objectType = ( Class ) data;
        // A null resolver makes every call throw NullPointerException, even for classes with no
        // serializer.
        Objects.requireNonNull( this.dependencies );

        Object serializer = null;
        // equals matches only these exact Class objects, so a subclass gets no serializer. Null
        // data would already have thrown here, and a non-Class argument fails at the cast above.
        if ( objectType.equals( PaymentType2.class ) )
            serializer = new PaymentTypeJsonSerializer();
        else if ( objectType.equals( LoginType2.class ) )
            serializer = new ActivationTypeModelSerializer();
        else if ( objectType.equals( EntryMode.class ) )
            serializer = new CardTransTypeSerializer();
        else if ( objectType.equals( TransactionType5.class ) )
            serializer = new OperationTypeSerializer();
        else if ( objectType.equals( ReaderModel2.class ) )
            serializer = new CardReaderTypeSerializer();
        else if ( objectType.equals( TerminalKeyType.class ) )
            serializer = new TerminalKeyTypeModelSerializer();
        else if ( objectType.equals( PaymentType.class ) )
            serializer = new ExternalTokenTypeSerializer();

        // Null means there is no serializer for this type, and callers must handle that case.
        return serializer;
    }

}
