package T_T.ixrarex.T_T;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

import ixrarex.payment.ArrayUtils;
import ixrarex.payment.CompositeMessageFactory;
import ixrarex.payment.MessageInfoFactory;
import ixrarex.payment.NullTypeAdapterFactory;
import ixrarex.payment.TypeRegistry2;

public final class ManifestSchemaFactory implements SchemaFactory {
    public static final TypeRegistry2 EMPTY_FACTORY = new NullTypeAdapterFactory();
    public final TypeRegistry2 messageInfoFactory;

    /**
     * messageInfoFactory combines MessageInfoFactory.INSTANCE and then the descriptor factory, in
     * that order; EMPTY_FACTORY replaces the latter when the reflective lookup fails in any way.
     */
    public ManifestSchemaFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TypeRegistry2[] factories = new TypeRegistry2[2];
        factories[0] = MessageInfoFactory.INSTANCE;
        TypeRegistry2 descriptorFactory;
        // falls back to EMPTY_FACTORY when the descriptor-based factory is not on the classpath
        try {
            descriptorFactory = (TypeRegistry2) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                    .getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception e) {
            descriptorFactory = EMPTY_FACTORY;
        }
        factories[1] = descriptorFactory;
        CompositeMessageFactory composite = new CompositeMessageFactory(factories);
        Charset charset = ArrayUtils.UTF8_CHARSET;
        this.messageInfoFactory = composite;
    }
}
