/*
 * Builds a self-signed X.509 certificate for a caller's key pair and wraps it, with the matching
 * private key, into a TLS 1.3 SSLContext. selfSignedCert splits a fixed subject string into
 * relative distinguished names and uses that one name as both issuer and subject. It then fills in
 * validity, a random serial and the public key, signs the to-be-signed structure and re-parses the
 * resulting bytes through the platform CertificateFactory. sslContext takes that certificate and
 * the same key pair, stores them in an in-memory KeyStore and pairs them with
 * TrustAllCertsManager, so selfSignedCert must be called first and both calls must use one key
 * pair.
 */
package com.eltatec.app.data.adb;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import unnamed.AlgorithmFinder;
import unnamed.AlgorithmId;
import unnamed.AsnPrimitive;
import unnamed.AsnSequence;
import unnamed.CaseUtils;
import unnamed.CauseHelper;
import unnamed.CertExtension;
import unnamed.CertTime;
import unnamed.CertificateAssembler;
import unnamed.CertificateReadException;
import unnamed.DeltaDescriptor;
import unnamed.DistinguishedName;
import unnamed.Encodable;
import unnamed.EncodableSet;
import unnamed.ErrorHelper;
import unnamed.ExtensionList;
import unnamed.ExtensionsBuilder;
import unnamed.IntegerValue;
import unnamed.MessageUtil;
import unnamed.NameBuilder;
import unnamed.NameStyle;
import unnamed.NameTokenizer;
import unnamed.NameUtils;
import unnamed.ObjectId;
import unnamed.ProviderLookupException;
import unnamed.PublicKeyInfo;
import unnamed.Rdn;
import unnamed.SignatureFailure;
import unnamed.SignatureOutputStream;
import unnamed.SignedCertificate;
import unnamed.SignerCreationException;
import unnamed.SignerFactory;
import unnamed.TaggedValue;
import unnamed.TbsCertificate;
import unnamed.TbsCertificateBuilder;
import unnamed.TypeAndValue;
import unnamed.ValueEncoder;

/**
 * Generates the self-signed certificate and SSLContext used by the ADB TLS client.
 *
 * The SSLContext holds the certificate in an in-memory KeyStore and uses a
 * TrustManager that accepts all certificates.
 */
public final class AdbTlsContext {

    /**
     * Single shared instance; the class holds only static constants and no per-instance state.
     */
    public static final AdbTlsContext INSTANCE = new AdbTlsContext();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private AdbTlsContext() {}

    /**
     * Creates a self-signed X.509 certificate for the given key pair,
     * valid from one day ago for the next 365 days.
     */
    public final X509Certificate selfSignedCert(KeyPair keyPair) {
        // Any failure inside, checked or not, leaves through rethrow at the end with its original
        // type instead of being wrapped.
        try {
            // The subject has no comma, plus, quote or backslash, so the splitter below yields
            // exactly one RDN, "CN=Sample ADB Client".
            final var subject = "CN=Sample ADB Client";
            final NameStyle style = DistinguishedName.defaultStyle;
            // The builder's rdnList and style are set by hand here and read back after the loop to
            // assemble the name.
            final var builder = new NameBuilder(12, false);
            builder.rdnList = new Vector<>();
            builder.style = style;

            // Split the subject into RDNs at commas outside quotes and escapes.
            int position = -1;
            // Each pass takes the text from just after the previous comma up to the next comma
            // that is outside quotes and escapes, or to the end. For the 20-character subject,
            // position runs from -1 to 20 and the whole string becomes rdnText; on the next pass
            // 20 is not below 20, so rdnText is null and the loop ends.
            while (true) {
                String rdnText;
                if (position < subject.length()) {
                    final int start = position + 1;
                    boolean escaped = false;
                    boolean quoted = false;
                    while (true) {
                        if (++position < subject.length()) {
                            final char c = subject.charAt(position);
                            // The character after a backslash is skipped whatever it is, so an
                            // escaped comma never splits the name.
                            if (escaped) {
                                escaped = false;
                                continue;
                            }
                            // A quote toggles quoted mode, and commas inside quotes are kept as
                            // text.
                            if (c == '"') {
                                quoted = !quoted;
                                continue;
                            }
                            if (quoted) {
                                continue;
                            }
                            if (c == '\\') {
                                escaped = true;
                                continue;
                            }
                            if (c != ',') {
                                continue;
                            }
                        } else if (escaped || quoted) {
                            // The string ended inside quotes or right after a lone backslash,
                            // which is reported as a format error.
                            ErrorHelper.fail("badly formatted directory string");
                            return null;
                        }
                        // Reached either at a splitting comma or at the end of the string; the
                        // substring leaves out the comma, and position stays on it so the next
                        // pass starts one character later.
                        rdnText = subject.substring(start, position);
                        break;
                    }
                } else {
                    rdnText = null;
                }
                if (rdnText == null) {
                    break;
                }
                // A plus sign marks a multi-valued RDN, whose type=value pairs are split at each
                // plus.
                if (rdnText.indexOf('+') >= 0) {
                    // Multi-valued RDN: attribute pairs joined by '+'.
                    final var rdnTokenizer = new NameTokenizer(rdnText, '+');
                    String part = rdnTokenizer.nextToken();
                    if (part != null) {
                        // If text remains after the first token, several pairs follow and are
                        // gathered into one RDN; otherwise the lone token is appended as an
                        // ordinary RDN.
                        if (rdnTokenizer.position < rdnText.length()) {
                            final Vector<ObjectId> types = new Vector<>();
                            final Vector<String> values = new Vector<>();
                            do {
                                final var pairTokenizer = new NameTokenizer(part, '=');
                                // Each pair is split at the equals sign; the type name is trimmed
                                // and mapped to an ObjectId through the style, and the value is
                                // unescaped.
                                final String typeName = NameUtils.readComponent(pairTokenizer, true);
                                final String rawValue = NameUtils.readComponent(pairTokenizer, false);
                                final ObjectId type = style.lookupAttributeType(typeName.trim());
                                final String value = NameUtils.unescape(rawValue);
                                types.addElement(type);
                                values.addElement(value);
                                part = rdnTokenizer.nextToken();
                            } while (part != null);

                            // The vectors are copied to arrays in insertion order, so index k
                            // keeps each type with its own value.
                            final int typeCount = types.size();
                            final ObjectId[] typeArray = new ObjectId[typeCount];
                            for (int k = 0; k < typeCount; k++) {
                                typeArray[k] = types.elementAt(k);
                            }
                            final int valueCount = values.size();
                            final String[] valueArray = new String[valueCount];
                            for (int k = 0; k < valueCount; k++) {
                                valueArray[k] = values.elementAt(k);
                            }
                            final Encodable[] encodedValues = new Encodable[valueCount];
                            for (int k = 0; k < valueCount; k++) {
                                // Each value is encoded according to its attribute type before
                                // being paired with it.
                                encodedValues[k] = ValueEncoder.encode(typeArray[k], valueArray[k]);
                            }
                            final TypeAndValue[] pairs = new TypeAndValue[typeCount];
                            for (int k = 0; k < typeCount; k++) {
                                pairs[k] = new TypeAndValue(typeArray[k], encodedValues[k]);
                            }

                            final Vector rdnList = (Vector) builder.rdnList;
                            final var rdn = new Rdn();
                            // All pairs of this RDN go into one set, added as a single entry of
                            // rdnList.
                            final var valueSet = new EncodableSet(pairs, 0);
                            valueSet.cachedLength = -1;
                            rdn.values = valueSet;
                            rdnList.addElement(rdn);
                            // Skips the single-valued append below, since this RDN is already
                            // stored.
                            continue;
                        }
                        NameUtils.appendRdn(style, builder, part);
                        continue;
                    }
                    // Text with a plus sign whose first token is null is reported as badly
                    // formatted.
                    ErrorHelper.fail("badly formatted directory string");
                    return null;
                }
                // Single-attribute RDN, the path the fixed subject takes.
                NameUtils.appendRdn(style, builder, rdnText);
            }

            // The collected RDNs are copied to an array in the order they appeared in the subject.
            final Vector rdnList = (Vector) builder.rdnList;
            final int rdnCount = rdnList.size();
            final Rdn[] rdns = new Rdn[rdnCount];
            for (int k = 0; k < rdnCount; k++) {
                rdns[k] = (Rdn) rdnList.elementAt(k);
            }
            final NameStyle builderStyle = (NameStyle) builder.style;
            final Rdn[] rdnsCopy = (Rdn[]) new DistinguishedName(builderStyle, rdns).rdns.clone();
            final var name = new DistinguishedName(style, rdnsCopy);
            name.style = style;

            // Validity starts one day back, which allows for clocks behind this one. For example,
            // if now is day 100, the certificate is valid from day 99 to day 465.
            final var now = Instant.now();
            final Date notBefore = Date.from(now.minus(1, ChronoUnit.DAYS));
            final Date notAfter = Date.from(now.plus(365, ChronoUnit.DAYS));
            // A 64-bit random value lies between 0 and 2^64 - 1; abs() keeps the serial
            // non-negative.
            final BigInteger serialNumber = new BigInteger(64, new SecureRandom()).abs();

            // The public key is read from its standard encoding, so the key pair must supply an
            // encodable public key.
            final PublicKeyInfo publicKeyInfo = PublicKeyInfo.fromEncoded(keyPair.getPublic().getEncoded());
            final var startTime = new CertTime(notBefore);
            final var endTime = new CertTime(notAfter);

            final var tbsCertificate = new TbsCertificateBuilder();
            // Explicitly tagged [0] holding INTEGER 2, the value X.509 uses for version 3.
            tbsCertificate.version = new TaggedValue(true, 0, new IntegerValue(2L), 1);  // X509v3
            tbsCertificate.serialNumber = new IntegerValue(serialNumber);
            // Issuer and subject are the same name, which makes the certificate self-signed.
            tbsCertificate.issuer = name;
            tbsCertificate.startDate = startTime;
            tbsCertificate.endDate = endTime;
            tbsCertificate.subject = name;
            tbsCertificate.publicKeyInfo = publicKeyInfo;

            final var extBuilder = new ExtensionsBuilder();
            final var signerFactory = new SignerFactory();
            final PrivateKey privateKey = keyPair.getPrivate();
            // The factory's default algorithm is used unless its upper-case form is in
            // KEY_DERIVED_ALGORITHMS, in which case the private key's own algorithm name replaces
            // it.
            String algorithm = signerFactory.algorithm;
            AlgorithmId algorithmId;
            Signature signature;
            SignatureOutputStream signatureStream;
            try {
                // Some algorithm names are replaced by the key's own algorithm.
                if (SignerFactory.KEY_DERIVED_ALGORITHMS.contains(CaseUtils.toUpperCase(algorithm))) {
                    algorithm = privateKey.getAlgorithm();
                }
                // The Signature is initialized with the private key, and bytes written to
                // signatureStream are fed into it.
                signerFactory.algorithmId = AlgorithmFinder.find(algorithm);
                algorithmId = signerFactory.algorithmId;
                signature = signerFactory.helper.createSignature(algorithmId);
                signature.initSign(privateKey);
                signatureStream = new SignatureOutputStream();
                signatureStream.signature = signature;
            } catch (GeneralSecurityException e) {
                // Lookup or init errors become a SignerCreationException, with the original kept
                // in underlying.
                final var creationFailure = new SignerCreationException("cannot create signer: " + e.getMessage());
                creationFailure.underlying = e;
                throw creationFailure;
            }
            // The algorithm recorded in the TBS must be the one used to sign and the one later
            // passed to assemble.
            tbsCertificate.signatureAlgorithm = algorithmId;

            // Extension handling runs only when the builder holds extensions.
            if (!extBuilder.extensionOrder.isEmpty()) {
                final ObjectId deltaId = CertExtension.DELTA_CERTIFICATE_DESCRIPTOR;
                final Hashtable extensions = extBuilder.extensionsById;
                // A delta certificate descriptor extension is rebuilt from the generated TBS and
                // extensions, then replaced with its original critical flag.
                if (extensions.containsKey(deltaId)) {
                    final CertExtension deltaExtension = (CertExtension) extensions.get(deltaId);
                    AsnPrimitive primitive;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        primitive = AsnPrimitive.parse(deltaExtension.value.octets);
                    } catch (IOException e) {
                        CauseHelper.failWithCause(e, "can't convert extension: ");
                        return null;
                    }
                    DeltaDescriptor descriptor;
                    if (primitive != null) {
                        descriptor = new DeltaDescriptor(AsnSequence.of(primitive));
                    } else {
                        descriptor = null;
                    }
                    try {
                        extBuilder.replaceExtension(deltaId, deltaExtension.critical,
                                descriptor.rebuild(tbsCertificate.generate(), extBuilder.generate()));
                    } catch (IOException e) {
                        MessageUtil.failWithMessage(e.getMessage(), "unable to replace deltaCertificateDescriptor: ");
                        return null;
                    }
                }
                // The extensions are attached to the TBS, and criticalFlag is set if the extension
                // stored under CRITICAL_FLAG_ID is marked critical.
                final ExtensionList extensionList = tbsCertificate.extensions = extBuilder.generate();
                final CertExtension flagged = (CertExtension) extensionList.byId.get(CertExtension.CRITICAL_FLAG_ID);
                if (flagged != null && flagged.critical) {
                    tbsCertificate.criticalFlag = true;
                }
            }

            SignedCertificate signedCertificate;
            try {
                // The TBS is ASN.1-encoded straight into the signature stream, so the signature
                // covers exactly those bytes; the stream is closed before sign() is called.
                final TbsCertificate tbsCert = tbsCertificate.generate();
                tbsCert.toAsn().encodeTo(signatureStream);
                signatureStream.close();

                byte[] signatureBytes;
                try {
                    signatureBytes = signature.sign();
                } catch (SignatureException e) {
                    // The cause is kept so the failing signature step stays visible.
                    throw new SignatureFailure("exception obtaining signature: " + e.getMessage(), e);
                }
                // The TBS, algorithm and signature bytes are combined into the signed certificate.
                signedCertificate = CertificateAssembler.assemble(tbsCert, algorithmId, signatureBytes);
            } catch (IOException e) {
                // Encoding or stream failures surface as IllegalArgumentException with the cause
                // attached.
                throw new IllegalArgumentException("cannot produce certificate signature", e);
            }

            X509Certificate certificate;
            try {
                if (false) {
                    throw (NoSuchProviderException) null;
                }
                // Re-parsing the encoded bytes through the platform factory yields a standard
                // X509Certificate that KeyStore and sslContext accept.
                final var certificateFactory = CertificateFactory.getInstance("X.509");
                final byte[] encoded = signedCertificate.getEncoded();
                certificate = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(encoded));
            } catch (IOException e) {
                // Parse failures are mapped to CertificateReadException, with the cause kept in
                // underlying.
                final var readFailure = new CertificateReadException("exception parsing certificate: " + e.getMessage());
                readFailure.underlying = e;
                throw readFailure;
            } catch (NoSuchProviderException e) {
                final var providerFailure = new ProviderLookupException("cannot find required provider:" + e.getMessage());
                providerFailure.underlying = e;
                throw providerFailure;
            }
            return certificate;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw only satisfies the compiler's flow checks.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds an SSLContext ready for the ADB client, loading the provided
     * self-signed certificate and a TrustManager that accepts all peer certs.
     */
    public final SSLContext sslContext(KeyPair keyPair, X509Certificate certificate)
            throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
                   UnrecoverableKeyException, CertificateException {
        // Build an in-memory KeyStore that holds our self-signed cert + key.
        final var keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null initializes an empty keystore, which setKeyEntry requires.
        keyStore.load(null, null);
        // The entry holds a one-certificate chain under alias "adb"; the certificate is meant to
        // match this private key.
        keyStore.setKeyEntry("adb", keyPair.getPrivate(), EMPTY_PWD, new X509Certificate[]{certificate});

        final var keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The password must equal the one used in setKeyEntry, otherwise recovering the key fails.
        keyManagerFactory.init(keyStore, EMPTY_PWD);

        // TLS 1.3 without validation of peer certificates.
        final var trustManagers = new TrustManager[]{new TrustAllCertsManager()};

        // Requests TLS 1.3 specifically; platforms without it throw NoSuchAlgorithmException.
        final var sslContext = SSLContext.getInstance("TLSv1.3");
        // The key managers present the self-signed certificate as the client certificate during
        // the handshake.
        sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, new SecureRandom());
        return sslContext;
    }

    /**
     * Shared empty password used both to store and to recover the key entry.
     */
    private static final char[] EMPTY_PWD = new char[0];

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates as its real type even
        // when checked; returning RuntimeException lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    // ----------------------------------------------------------------
    //  TrustManager that accepts all certificates
    // ----------------------------------------------------------------

    public static final class TrustAllCertsManager implements X509TrustManager {
        /**
         * Empty body, so no client chain is rejected.
         */
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {}

        /**
         * Throws nothing, so every server chain and auth type is accepted.
         */
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
            // Accept all server certificates.
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // A fresh empty array on each call, so no issuers are advertised.
            return new X509Certificate[0];
        }
    }
}
