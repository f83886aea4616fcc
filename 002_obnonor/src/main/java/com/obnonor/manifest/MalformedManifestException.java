package com.obnonor.manifest;

import com.obnonor.util.ResourceDictionary;

/**
 * Thrown when a manifest file holds a line that is not "hash,type,path". Unchecked: the manifest
 * is read where no checked exception is declared.
 */
public class MalformedManifestException extends RuntimeException
{
    /**
     * @param key the key of the message in this class's bundle
     * @param line the line that could not be read, the message's argument
     */
    public MalformedManifestException(String key, String line)
    {
        super(ResourceDictionary.getMessage(key, MalformedManifestException.class, line));
    }
}
