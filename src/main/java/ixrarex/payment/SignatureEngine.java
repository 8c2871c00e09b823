/*
 * Resolves a signature algorithm name to its identifier and parameters, and creates a
 * SigningBackend with a fresh BackendConfig.
 */
package ixrarex.payment;

public class SignatureEngine
{
    public SignerInfo signer;
    public SigningBackend engine;

    public SignatureEngine(String sigAlg)
    {
        Object backendDefaults = SigningBackend.DEFAULTS;
        BackendConfig config = new BackendConfig();
        this.engine = new SigningBackend(config);

        Object algorithms = SignatureAlgorithms.ALGORITHMS;
        String algorithmName = NameUtils.normalize(sigAlg);
        // The lookup uses the normalized name, which is also the name the error message reports.
        ObjectIdentifier oid = (ObjectIdentifier) SignatureAlgorithms.ALGORITHMS.get(algorithmName);
        if (oid == null)
        {
            throw new IllegalArgumentException("Unknown signature type requested: " + algorithmName);
        }
        SignerInfo info;
        // This check comes first, so an identifier in NO_PARAMETER_ALGORITHMS gets no parameters
        // even if ALGORITHM_PARAMETERS lists its name. Names in neither set get AsnNull.INSTANCE.
        if (SignatureAlgorithms.NO_PARAMETER_ALGORITHMS.contains(oid))
        {
            info = new SignerInfo(oid);
        }
        else if (SignatureAlgorithms.ALGORITHM_PARAMETERS.containsKey(algorithmName))
        {
            AsnEncodable parameters = (AsnEncodable) SignatureAlgorithms.ALGORITHM_PARAMETERS.get(algorithmName);
            info = new SignerInfo(oid, parameters);
        }
        else
        {
            info = new SignerInfo(oid, AsnNull.INSTANCE);
        }
        this.signer = info;
    }

}
