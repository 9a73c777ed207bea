package unnamed;

import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

/**
 * Adapter: BouncyCastle's V3TBSCertificateGenerator, its fields set by the caller. The generator
 * writes the v3 version itself and notes a critical subject alternative name from the extensions.
 */
public final class TbsCertificateBuilder {
    public TaggedValue version;
    public IntegerValue serialNumber;
    public DistinguishedName issuer;
    public DistinguishedName subject;
    public CertTime startDate;
    public CertTime endDate;
    public PublicKeyInfo publicKeyInfo;
    public AlgorithmId signatureAlgorithm;
    public ExtensionList extensions;
    public boolean criticalFlag;

    public TbsCertificate generate() {
        V3TBSCertificateGenerator generator = new V3TBSCertificateGenerator();
        generator.setSerialNumber(serialNumber);
        generator.setSignature(signatureAlgorithm);
        generator.setIssuer(issuer);
        generator.setStartDate(startDate);
        generator.setEndDate(endDate);
        generator.setSubject(subject);
        generator.setSubjectPublicKeyInfo(publicKeyInfo);
        if (extensions != null) {
            generator.setExtensions(extensions);
        }
        return new TbsCertificate(generator.generateTBSCertificate());
    }
}
