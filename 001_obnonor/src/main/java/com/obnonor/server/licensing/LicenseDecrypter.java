package com.obnonor.server.licensing;

import java.io.UnsupportedEncodingException;

/**
 * Turns the encrypted key of a licence file into the licence XML.
 */
public interface LicenseDecrypter
{
    public String decrypt(String encryptedKey) throws UnsupportedEncodingException;
}
