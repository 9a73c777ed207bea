package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x500.style.BCStyle;

/** Adapter: BCStyle's stringToValue, an attribute's text as its ASN.1 value. */
public final class ValueEncoder {
    private ValueEncoder() {
    }

    public static Encodable encode(ObjectId type, String value) {
        ASN1Encodable encoded = BCStyle.INSTANCE.stringToValue(type, value);
        return encoded::toASN1Primitive;
    }
}
