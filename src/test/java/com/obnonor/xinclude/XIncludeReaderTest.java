/*
 * Checks that XIncludeReader, read one char at a time from a document held in a string, replaces
 * each xi:include element. An XML include gives the included document without its XML declaration.
 * A text include (parse="text") gives the file's characters escaped as text. An include whose file
 * does not exist gives its xi:fallback content.
 */
package com.obnonor.xinclude;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

class XIncludeReaderTest
{
    @Test
    void includesResolvedWithFallback(@TempDir Path dir) throws Exception
    {
        Path part = dir.resolve("part.xml");
        Files.writeString(part, "<?xml version=\"1.0\"?><part/>");
        String xml = "<a xmlns:xi=\"http://www.w3.org/2001/XInclude\"><xi:include href=\"" + part.toUri() + "\"/>"
            + "<xi:include href=\"" + part.toUri() + "\" parse=\"text\"/>"
            + "<xi:include href=\"" + dir.resolve("none.xml").toUri() + "\"><xi:fallback><none/></xi:fallback></xi:include></a>";

        StringBuilder out = new StringBuilder();
        try (XIncludeReader reader = new XIncludeReader(new StringReader(xml)))
        {
            // read returns -1 at the end of the expanded stream, and try-with-resources then
            // closes the reader.
            for (int c = reader.read(); c >= 0; c = reader.read())
                out.append((char)c);
        }
        // The xi namespace declaration on a is kept while the three include elements are gone from
        // the output.
        assertEquals("<a xmlns:xi=\"http://www.w3.org/2001/XInclude\"><part/>&lt;?xml version=\"1.0\"?&gt;&lt;part/&gt;<none/></a>",
            out.toString());
    }
}
