package unnamed;

/** Adapter: one RDN of a name as BouncyCastle's X500NameBuilder holds it, its set of types and values. */
public final class Rdn {
    public EncodableSet values;
}
