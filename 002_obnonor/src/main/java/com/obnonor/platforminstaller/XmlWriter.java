package com.obnonor.platforminstaller;

import java.io.File;
import java.io.IOException;

import org.w3c.dom.Document;

/**
 * Writes a DOM document to a file, replacing its contents.
 */
public interface XmlWriter
{
    public void writeToTarget(File target, Document document) throws IOException;
}
