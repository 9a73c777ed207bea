/*
 * Holds one ASN.1 sequence as typed fields and writes it back in the same order: version,
 * explicitly tagged optional fields 0 to 3, an untagged validity element, an optional field tagged
 * 4 holding an extension list, then signature. The constructor and toPrimitive mirror each other.
 * mergeExtensions uses both: it encodes this request, filters the encoded elements against a
 * CertificateBody and another ExtensionList, and parses the filtered sequence back through the
 * constructor.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class ExtensionsRequest extends ASN1Node {
    public final ASN1Bits validity;
    public ASN1List serialNumber;
    public ASN1Time subject;
    public ASN1Time issuer;
    public ASN1Number publicKey;
    public final ASN1Version version;
    public final ASN1SetOf signature;
    public ExtensionList extensions;

    /**
     * Elements are read strictly in order. A tagged element numbered outside 0 to 3 is skipped
     * without being stored, and the first untagged element after index 0 ends the optional run.
     */
    public ExtensionsRequest(ASN1List sequence) {
        ASN1Parser f = ASN1List.getter;
        version = ASN1Version.getInstance(sequence.getObjectAt(0));
        int i = 1;
        ASN1Element o = sequence.getObjectAt(i++);
        while (o instanceof ASN1Tagged) {
            ASN1Tagged t = (ASN1Tagged) o;
            switch (t.tagNo) {
                case 0:
                    publicKey = ASN1Number.getInstance((ASN1List) f.getTagged(t, true));
                    break;
                case 1:
                    subject = ASN1Time.getInstance((ASN1List) f.getTagged(t, true));
                    break;
                case 2:
                    serialNumber = (ASN1List) f.getTagged(t, true);
                    break;
                case 3:
                    issuer = ASN1Time.getInstance((ASN1List) f.getTagged(t, true));
                    break;
            }
            o = sequence.getObjectAt(i++);
        }
        // The element that stopped the loop becomes validity, so a sequence with no optional
        // fields has validity at index 1.
        validity = ASN1Bits.getInstance(o);
        // Only tag 4 is kept here; if it appears twice, the later list wins. The first untagged
        // element after validity becomes signature.
        for (o = sequence.getObjectAt(i++); o instanceof ASN1Tagged; o = sequence.getObjectAt(i++)) {
            ASN1Tagged t = (ASN1Tagged) o;
            if (t.tagNo == 4) {
                extensions = ExtensionList.getInstance((ASN1List) f.getTagged(t, true));
            }
        }
        signature = ASN1SetOf.getInstance(o);
    }

    /**
     * A null field writes nothing, so absent optional fields stay absent after a round trip;
     * present ones are wrapped in an explicit tag numbered t.
     */
    public static void addOptionalField(ASN1Builder writer, int t, ASN1Node o) {
        if (o != null) {
            writer.add(new ASN1Tagged(true, t, o, 1));
        }
    }

    @Override
    public ASN1Result toPrimitive() {
        // This order must match the constructor's reading order, or the reparse in mergeExtensions
        // would assign elements to the wrong fields.
        ASN1Builder w = new ASN1Builder(7);
        w.add(version);
        addOptionalField(w, 0, publicKey);
        addOptionalField(w, 1, subject);
        addOptionalField(w, 2, serialNumber);
        addOptionalField(w, 3, issuer);
        w.add(validity);
        addOptionalField(w, 4, extensions);
        w.add(signature);
        ASN1Encoder encoder = new ASN1Encoder(w, 0);
        encoder.encodedLength = -1;
        return encoder;
    }

    /**
     * Returns a new request, or null when a duplicate extension id is reported; this request's
     * fields are not modified. For example, if tag 0 equals cert.publicKey and tag 3 differs from
     * cert.issuer, only tag 3 survives among the optional fields.
     */
    public final ExtensionsRequest mergeExtensions(CertificateBody cert, ExtensionList other) {
        ASN1Number sn = cert.publicKey;
        ASN1Time nb = cert.subject;
        // The two certificate elements are wrapped into one sequence so that tag 2 can be checked
        // against them with sameContents.
        ASN1Element[] c = {cert.firstElement, cert.secondElement};
        ASN1Encoder key = new ASN1Encoder(c, 0);
        ASN1Time na = cert.issuer;
        ASN1List tpk = ASN1List.getInstance(toPrimitive());
        ASN1Builder builder = new ASN1Builder();
        Enumeration elements = tpk.getObjects();
        // The first element is version and is copied without any check.
        builder.add((ASN1Element) elements.nextElement());
        ASN1Element that = (ASN1Element) elements.nextElement();
        ASN1Parser f = ASN1List.getter;

        // optional fields are kept only where they differ from the certificate's values
        while (that instanceof ASN1Tagged) {
            ASN1Tagged t2 = (ASN1Tagged) that;
            switch (t2.tagNo) {
                case 0:
                    if (!ASN1Number.getInstance((ASN1List) f.getTagged(t2, true)).equals(sn)) {
                        builder.add(that);
                    }
                    break;
                case 1:
                    if (!ASN1Time.getInstance((ASN1List) f.getTagged(t2, true)).equals(nb)) {
                        builder.add(that);
                    }
                    break;
                case 2:
                    if (!((ASN1List) f.getTagged(t2, true)).sameContents(key)) {
                        builder.add(that);
                    }
                    break;
                case 3:
                    if (!ASN1Time.getInstance((ASN1List) f.getTagged(t2, true)).equals(na)) {
                        builder.add(that);
                    }
                    break;
            }
            that = (ASN1Element) elements.nextElement();
        }
        // The untagged element that ended the loop, validity, is copied unconditionally.
        builder.add(that);

        ASN1Element next;
        while (true) {
            next = (ASN1Element) elements.nextElement();
            if (!(next instanceof ASN1Tagged)) {
                break;
            }
            ASN1Tagged t3 = (ASN1Tagged) next;
            // Tagged elements other than 4 are dropped from the result, not copied.
            if (t3.tagNo != 4) {
                continue;
            }

            ExtensionList l2 = ExtensionList.getInstance((ASN1List) f.getTagged(t3, true));
            ExtensionsBuilder extBuilder = new ExtensionsBuilder();
            Enumeration ids = l2.oids.elements();
            Vector ordering = extBuilder.ordering;
            Hashtable table = extBuilder.table;
            while (ids.hasMoreElements()) {
                ExtensionId extId = (ExtensionId) ids.nextElement();
                ExtensionEntry ext = (ExtensionEntry) l2.entries.get(extId);
                // The lookup uses the entry's own extnId rather than the enumerated key. The value
                // stored later is this list's entry, not the one from other.
                ExtensionEntry ext2 = (ExtensionEntry) other.entries.get(ext.extnId);
                // only extensions that the other list also has, with another value, are carried over
                if (ext2 == null || ext.equals(ext2)) {
                    continue;
                }

                ExtensionId extnId = ext.extnId;
                // A repeated id is reported through ErrorMessages.raise and the whole merge
                // returns null.
                if (table.containsKey(extnId)) {
                    ErrorMessages.raise(extnId, " already added", "extension ");
                    return null;
                }

                ordering.addElement(extnId);
                table.put(extnId, ext);
            }
            // When no extension qualifies, the tag 4 field is left out entirely instead of being
            // written empty.
            if (!ordering.isEmpty()) {
                ExtensionList l3 = extBuilder.build();
                builder.add(new ASN1Tagged(true, 4, l3, 1));
            }
        }
        // next is the first untagged element after the extensions, taken as signature, and the
        // rebuilt sequence is parsed again by the constructor.
        builder.add(next);

        ASN1Encoder encoder = new ASN1Encoder(builder, 0);
        encoder.encodedLength = -1;
        return new ExtensionsRequest(encoder);
    }
}
