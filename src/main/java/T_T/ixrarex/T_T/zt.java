package T_T.ixrarex.T_T;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class zt implements cv {
    public static final ju b = new cu();
    public final ju a;

    /**
     * Field a combines at.a and then the descriptor factory, in that order; b replaces the latter
     * when the reflective lookup fails in any way.
     */
    public zt() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ju[] factories = new ju[2];
        factories[0] = at.a;
        ju descriptorFactory;
        // falls back to b when the descriptor-based factory is not on the classpath
        try {
            descriptorFactory = (ju) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                    .getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception e) {
            descriptorFactory = b;
        }
        factories[1] = descriptorFactory;
        bu composite = new bu(factories);
        Charset charset = dt.a;
        this.a = composite;
    }
}
