package com.obnonor.platforminstaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Computes the hash that the manifest keeps for a file: the MD5 digest of its contents as 32
 * lower-case hex digits.
 */
public class HashComputer
{
    private static final String ALGORITHM = "MD5";

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HashComputer() {}

    public static String computeHashString(File file) throws NoSuchAlgorithmException, IOException
    {
        return computeHashString(new FileInputStream(file));
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static String computeHashString(InputStream is) throws NoSuchAlgorithmException, IOException
    {
        MessageDigest digest = MessageDigest.getInstance(ALGORITHM);

        try
        {
            byte[] bytes = new byte[32768];
            int read = -1;

            while ((read = is.read(bytes, 0, bytes.length)) != -1)
                digest.update(bytes, 0, read);
        }
        finally
        {
            is.close();
        }

        byte[] hash = digest.digest();
        StringBuffer buff = new StringBuffer(hash.length * 2);

        for (int index = 0; index < hash.length; index++)
            buff.append(HEX_DIGITS[(hash[index] >> 4) & 0x0f]).append(HEX_DIGITS[hash[index] & 0x0f]);

        return buff.toString();
    }
}
