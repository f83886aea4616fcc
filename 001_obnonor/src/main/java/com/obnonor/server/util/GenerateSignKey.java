package com.obnonor.server.util;

/**
 * Provides the keys used for signing.
 */
public interface GenerateSignKey {

    /**
     * Key used to sign.
     */
    public String getPrivateKey();

    /**
     * Counterpart of getPrivateKey.
     */
    public String getPublicKey();

}
