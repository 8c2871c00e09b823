package T_T.ixrarex.T_T;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

import ixrarex.payment.ArrayUtils;
import ixrarex.payment.CompositeMessageFactory;
import ixrarex.payment.MessageInfoFactory;
import ixrarex.payment.NullTypeAdapterFactory;
import ixrarex.payment.TypeRegistry2;

public final class zt implements cv {
    public static final TypeRegistry2 b = new NullTypeAdapterFactory();
    public final TypeRegistry2 a;

    /**
     * Field a combines at.a and then the descriptor factory, in that order; b replaces the latter
     * when the reflective lookup fails in any way.
     */
    public zt() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TypeRegistry2[] factories = new TypeRegistry2[2];
        factories[0] = MessageInfoFactory.INSTANCE;
        TypeRegistry2 descriptorFactory;
        // falls back to b when the descriptor-based factory is not on the classpath
        try {
            descriptorFactory = (TypeRegistry2) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                    .getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception e) {
            descriptorFactory = b;
        }
        factories[1] = descriptorFactory;
        CompositeMessageFactory composite = new CompositeMessageFactory(factories);
        Charset charset = ArrayUtils.UTF8_CHARSET;
        this.a = composite;
    }
}
