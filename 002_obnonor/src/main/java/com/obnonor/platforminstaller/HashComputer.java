package com.obnonor.platforminstaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * Computes the hash that the manifest keeps for a file: the MD5 digest of its contents as 32
 * lower-case hex digits.
 */
public class HashComputer
{
    private static final String ALGORITHM = "MD5";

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

        return HexFormat.of().formatHex(digest.digest());
    }
}
