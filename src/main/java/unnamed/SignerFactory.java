package unnamed;

import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.util.Set;
import org.bouncycastle.operator.DefaultAlgorithmNameFinder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/** Adapter: BouncyCastle's JcaContentSignerBuilder for SHA256withRSA, the one algorithm the code signs with. */
public final class SignerFactory {
    /** Names whose algorithm id comes from the private key (JcaContentSignerBuilder's own set). */
    public static final Set<String> KEY_DERIVED_ALGORITHMS = keyDerivedAlgorithms();

    public final String algorithm = "SHA256withRSA";
    public AlgorithmId algorithmId;
    public final Helper helper = new Helper();

    /** The JCA side: the Signature of an algorithm id. */
    public static final class Helper {
        public Signature createSignature(AlgorithmId algorithmId) throws GeneralSecurityException {
            return Signature.getInstance(new DefaultAlgorithmNameFinder().getAlgorithmName(algorithmId));
        }
    }

    @SuppressWarnings("unchecked")
    private static Set<String> keyDerivedAlgorithms() {
        try {
            Field field = JcaContentSignerBuilder.class.getDeclaredField("isAlgIdFromPrivate");
            field.setAccessible(true);
            return (Set<String>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
