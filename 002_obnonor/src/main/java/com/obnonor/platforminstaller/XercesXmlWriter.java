package com.obnonor.platforminstaller;

import com.obnonor.util.ResourceDictionary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.w3c.dom.Document;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

/**
 * Writes a DOM document through the DOM Load and Save serializer of the platform's parser,
 * indented, with its document type declaration. It is the writer used when XercesXmlWriter15 is
 * not supported.
 */
public class XercesXmlWriter implements XmlWriter
{
    public XercesXmlWriter() {}

    public void writeToTarget(File target, Document document) throws IOException
    {
        DOMImplementationLS ls = (DOMImplementationLS)document.getImplementation().getFeature("LS", "3.0");
        LSSerializer serializer = ls.createLSSerializer();
        serializer.getDomConfig().setParameter("format-pretty-print", Boolean.TRUE);

        OutputStream os = new FileOutputStream(target);

        try
        {
            LSOutput output = ls.createLSOutput();
            output.setByteStream(os);
            output.setEncoding(document.getXmlEncoding() == null ? "UTF-8" : document.getXmlEncoding());

            if (!serializer.write(document, output))
                throw new IOException(ResourceDictionary.getMessage("writeFailed", XercesXmlWriter.class, target.getAbsolutePath()));
        }
        finally
        {
            os.close();
        }
    }
}
