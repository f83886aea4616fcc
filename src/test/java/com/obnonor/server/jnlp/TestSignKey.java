package com.obnonor.server.jnlp;

import com.obnonor.server.util.GenerateSignKey;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

/**
 * The sign key class a test names in client.xml: a DSA key pair made once for its class loader,
 * the private key as base64 PKCS#8, the public key as base64 X.509.
 */
public class TestSignKey implements GenerateSignKey
{
    private static final KeyPair KEYS;

    static
    {
        try
        {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA");
            generator.initialize(2048);
            KEYS = generator.generateKeyPair();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    public String getPrivateKey()
    {
        return Base64.getEncoder().encodeToString(KEYS.getPrivate().getEncoded());
    }

    public String getPublicKey()
    {
        return Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded());
    }
}
