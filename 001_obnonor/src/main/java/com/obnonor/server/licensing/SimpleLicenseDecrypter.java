package com.obnonor.server.licensing;

import com.obnonor.server.util.EncodingConstants;
import com.obnonor.util.Base64;
import com.obnonor.util.ResourceDictionary;

import java.io.UnsupportedEncodingException;

/**
 * This class currently performs only the most simple of encryption/decryption.
 * It base64-decodes the key and inverts every bit of the decoded bytes.
 *
 */
public class SimpleLicenseDecrypter implements LicenseDecrypter, EncodingConstants
{
    private static final String NULL_ENCRYPTED_KEY = "nullEncryptedKey";

    public String decrypt(String encryptedKey) throws UnsupportedEncodingException {
        byte encoded[] = null;

        if( encryptedKey != null) {
          encoded = encryptedKey.getBytes("UTF-8");
        } else {

          throw new IllegalArgumentException(ResourceDictionary.getMessage(
                  NULL_ENCRYPTED_KEY, SimpleLicenseDecrypter.class));
        }
        byte[] decoded = Base64.decode(encoded);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte)(decoded[i] ^ 0xffffffff);
        }

        return new String(decoded, "UTF-8");
    }

}
