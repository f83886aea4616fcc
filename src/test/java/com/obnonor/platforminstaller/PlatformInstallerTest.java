/*
 * Tests the platform installer on real zip archives unpacked into a temporary webapp folder. The
 * install helper feeds scripted console answers to a CommandLinePrompter through System.in and
 * restores System.in afterwards. The tests check the files written and deleted, the manifest under
 * WEB-INF/Obnonor, cancellation, refused archive entries, malformed manifests, and merging of a
 * bundled web.xml through WebXmlInjector. Each test starts from the fresh folder given by the
 * TempDir field.
 */
package com.obnonor.platforminstaller;

import static org.junit.jupiter.api.Assertions.*;

import com.obnonor.manifest.MalformedManifestException;
import com.obnonor.manifest.Manifest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

class PlatformInstallerTest
{
    @TempDir
    File _dir;

    /**
     * The header carries a public DTD identifier. The web.xml test's parser resolves entities to
     * empty input, so parsing needs no DTD download.
     */
    static final String DOCTYPE = "<?xml version=\"1.0\"?>\n<!DOCTYPE web-app PUBLIC \"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\" \"http://java.sun.com/dtd/web-app_2_3.dtd\">\n";

    /** A zip holding the given path, content pairs. */
    static File zip(File file, String... pathsAndContents) throws IOException
    {
        // Arguments come in path/content pairs; an odd count would fail at the missing content.
        // Contents are written as UTF-8.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(file)))
        {
            for (int i = 0; i < pathsAndContents.length; i += 2)
            {
                zos.putNextEntry(new ZipEntry(pathsAndContents[i]));
                zos.write(pathsAndContents[i + 1].getBytes("UTF-8"));
            }
        }
        return file;
    }

    /** Installs the archive, answering the prompts with the given console input. */
    PlatformInstaller install(File archive, String answers, ProcessedEntry processed) throws Exception
    {
        InputStream in = System.in;
        // The answers are the console input the prompter reads, for example "2\n" to pick option
        // 2. An empty string is used where no prompt is expected.
        System.setIn(new ByteArrayInputStream(answers.getBytes()));
        try
        {
            PlatformInstaller installer = new PlatformInstaller();
            installer.setPrompter(new CommandLinePrompter());
            installer.setWebApplicationDir(new File(_dir, "webapp"));
            installer.getWebApplicationDir().mkdirs();
            installer.setArchiveFile(archive);
            if (processed != null)
                installer.addProcessedEntry(processed);
            installer.install();
            return installer;
        }
        finally
        {
            // Restored in finally so that a failed install does not leave later tests reading the
            // scripted input.
            System.setIn(in);
        }
    }

    String read(String path) throws IOException
    {
        return new String(Files.readAllBytes(new File(_dir, "webapp/" + path).toPath()), "UTF-8");
    }

    void write(String path, String content) throws IOException
    {
        File file = new File(_dir, "webapp/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes("UTF-8"));
    }

    File manifestFile()
    {
        return new File(_dir, "webapp/WEB-INF/Obnonor/manifest.txt");
    }

    File installFirstVersion() throws Exception
    {
        // Version 1 holds a.js, old.js and x.jar. The returned version 2 changes a.js and x.jar
        // and leaves out old.js, so an update must overwrite, ask about local changes and delete.
        install(zip(new File(_dir, "v1.zip"), "js/a.js", "a1", "js/old.js", "old", "WEB-INF/lib/x.jar", "x1"), "", null);
        // the manifest reads back: 3 files and the 3 folders built for them, no header entry
        Manifest manifest = new Manifest(manifestFile());
        assertEquals(6, manifest.getEntryCount());
        assertEquals(HashComputer.computeHashString(new ByteArrayInputStream("a1".getBytes())), manifest.getEntry("js/a.js").getHashString());
        return zip(new File(_dir, "v2.zip"), "js/a.js", "a2", "WEB-INF/lib/x.jar", "x2");
    }

    @Test
    void installThenUpdateOverwritesKeepsAndDeletes() throws Exception
    {
        File v2 = installFirstVersion();
        assertEquals("x1", read("WEB-INF/lib/x.jar"));
        // The local edit makes a.js differ from the hash recorded in the manifest, which is what
        // triggers the prompt.
        write("js/a.js", "mine");

        // the changed a.js is prompted for: answer 2, "don't overwrite"
        PlatformInstaller installer = install(v2, "2\n", null);

        assertFalse(installer.isCancelled());
        assertEquals("x2", read("WEB-INF/lib/x.jar"));
        assertEquals("mine", read("js/a.js"));
        // old.js is not in version 2, so the update deletes it and drops it from the manifest.
        assertFalse(new File(_dir, "webapp/js/old.js").exists());
        assertArrayEquals(new String[] { "js/a.js" }, installer.getFilePathsNotOverwritten());
        // a.js stays recorded with the hash it was installed with, so the next update asks again
        Manifest manifest = new Manifest(manifestFile());
        assertEquals(HashComputer.computeHashString(new ByteArrayInputStream("a1".getBytes())), manifest.getEntry("js/a.js").getHashString());
        assertNull(manifest.getEntry("js/old.js"));
    }

    @Test
    void cancelledInstallChangesNothing() throws Exception
    {
        File v2 = installFirstVersion();
        write("js/a.js", "mine");
        // A byte snapshot of the manifest, so the cancelled install can be checked for any change
        // to it.
        byte[] manifest = Files.readAllBytes(manifestFile().toPath());

        // answer 3, "cancel installation"
        PlatformInstaller installer = install(v2, "3\n", null);

        assertTrue(installer.isCancelled());
        assertEquals("x1", read("WEB-INF/lib/x.jar"));
        assertTrue(new File(_dir, "webapp/js/old.js").exists());
        assertArrayEquals(manifest, Files.readAllBytes(manifestFile().toPath()));
    }

    @Test
    void aPathWithACommaReadsBack() throws Exception
    {
        install(zip(new File(_dir, "v1.zip"), "js/a,b.js", "ab"), "", null);

        // The path with a comma must read back whole from the manifest, and getEntry must find it
        // by that path.
        assertEquals("js/a,b.js", new Manifest(manifestFile()).getEntry("js/a,b.js").getPath());
    }

    @Test
    void aProcessorThatCannotBeMadeCancelsTheInstall() throws Exception
    {
        ProcessedEntry webXml = new ProcessedEntry();
        webXml.setPath("WEB-INF/web.xml");
        // No class has this name, so the processor cannot be created. The install must cancel
        // before any manifest is written.
        webXml.setProcessor("no.such.Processor");

        PlatformInstaller installer = install(zip(new File(_dir, "rt.zip"), "WEB-INF/web.xml", "<web-app/>"), "", webXml);

        assertTrue(installer.isCancelled());
        assertFalse(manifestFile().exists());
    }

    @Test
    void entryOutsideTheFolderIsRefused() throws Exception
    {
        // The entry path leads one folder above the webapp folder. Installing must throw
        // IOException and write neither that file nor a manifest.
        File archive = zip(new File(_dir, "evil.zip"), "../evil.txt", "x");

        assertThrows(IOException.class, () -> install(archive, "", null));
        assertFalse(new File(_dir, "evil.txt").exists());
        assertFalse(manifestFile().exists());
    }

    @Test
    void malformedManifestIsRefused() throws Exception
    {
        // The first line is read as a header. The second line matches no entry format, and the
        // exception message must quote it.
        write("WEB-INF/Obnonor/manifest.txt", "!header\nnot a manifest line\n");

        MalformedManifestException e = assertThrows(MalformedManifestException.class,
            () -> install(zip(new File(_dir, "v1.zip"), "js/a.js", "a1"), "", null));
        assertTrue(e.getMessage().contains("not a manifest line"), e.getMessage());
    }

    @Test
    void webXmlIsMerged() throws Exception
    {
        write("WEB-INF/web.xml", DOCTYPE + "<web-app>\n  <display-name>Mine</display-name>\n"
            + "  <servlet><servlet-name>App</servlet-name><servlet-class>my.App</servlet-class></servlet>\n"
            + "  <servlet><servlet-name>Obnonor</servlet-name><servlet-class>old.Servlet</servlet-class></servlet>\n</web-app>\n");
        File archive = zip(new File(_dir, "rt.zip"), "WEB-INF/web.xml", DOCTYPE + "<web-app>\n"
            + "  <display-name>Bundled</display-name>\n"
            + "  <filter><filter-name>F</filter-name><filter-class>new.Filter</filter-class></filter>\n"
            + "  <servlet><servlet-name>Obnonor</servlet-name><servlet-class>new.Servlet</servlet-class></servlet>\n"
            + "  <servlet-mapping><servlet-name>Obnonor</servlet-name><url-pattern>/Obnonor/*</url-pattern></servlet-mapping>\n</web-app>\n");
        ProcessedEntry webXml = new ProcessedEntry();
        webXml.setPath("WEB-INF/web.xml");
        webXml.setProcessor(WebXmlInjector.class.getName());

        install(archive, "", webXml);

        // the bundled definitions went in at their places, the application's own stayed
        List<String> children = new ArrayList<String>();
        DocumentBuilder parser = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // Returning empty input for every external entity stops the parser from loading the DTD
        // named in the DOCTYPE.
        parser.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        Element root = parser.parse(new File(_dir, "webapp/WEB-INF/web.xml")).getDocumentElement();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                children.add(n.getNodeName() + ":" + n.getTextContent().replaceAll("\\s", ""));
        // The application's display-name and App servlet stay. The bundled filter goes before the
        // servlets, the Obnonor servlet class is replaced, and the mapping follows the servlets.
        assertEquals(List.of("display-name:Mine", "filter:Fnew.Filter", "servlet:Appmy.App", "servlet:Obnonornew.Servlet",
            "servlet-mapping:Obnonor/Obnonor/*"), children);
        assertTrue(read("WEB-INF/web.xml").contains("DTD Web Application 2.3"));
        // a merged web.xml is not the archive's and stays out of the manifest
        assertNull(new Manifest(manifestFile()).getEntry("WEB-INF/web.xml"));

        // merging again changes nothing
        String merged = read("WEB-INF/web.xml");
        // A second install with the same archive must leave the merged file byte for byte
        // unchanged.
        install(archive, "", webXml);
        assertEquals(merged, read("WEB-INF/web.xml"));
    }

    @Test
    void aServletWithAnAttributeIsMerged() throws Exception
    {
        // Both files give the servlet an id attribute, and the merge must still replace its class
        // with new.Servlet.
        write("WEB-INF/web.xml", DOCTYPE + "<web-app>\n  <servlet id=\"o\"><servlet-name>Obnonor</servlet-name>"
            + "<servlet-class>old.Servlet</servlet-class></servlet>\n</web-app>\n");
        File archive = zip(new File(_dir, "rt.zip"), "WEB-INF/web.xml", DOCTYPE + "<web-app>\n  <servlet id=\"o\">"
            + "<servlet-name>Obnonor</servlet-name><servlet-class>new.Servlet</servlet-class></servlet>\n</web-app>\n");
        ProcessedEntry webXml = new ProcessedEntry();
        webXml.setPath("WEB-INF/web.xml");
        webXml.setProcessor(WebXmlInjector.class.getName());

        install(archive, "", webXml);

        assertTrue(read("WEB-INF/web.xml").contains("new.Servlet"), read("WEB-INF/web.xml"));
    }
}
